/* Replaces the minified ui-graphics SolidColor brush (a vector path's fill). */
package unnamed

import kotlin.Unit
import androidx.compose.ui.graphics.SolidColor as RealSolidColor

open class od1(color: Long) {
    @JvmField val real = RealSolidColor(color(color))
}
