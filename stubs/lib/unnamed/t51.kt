/* Replaces the minified foundation RoundedCornerShapeKt: a CircleShape (field), a(dp) RoundedCornerShape(dp). */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object t51 {
    @JvmField val a: s51 = s51(CircleShape)

    @JvmStatic fun a(size: Float): s51 = s51(RoundedCornerShape(size.dp))
}
