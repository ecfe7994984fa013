/*
 * Replaces the minified material3 Icon(ImageVector, …): a with its `$default` mask (imageVector 0,
 * contentDescription 1, modifier 2, tint 3).
 */
package unnamed

import kotlin.Unit
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor

object kb0 {
    @JvmStatic
    fun a(icon: ob0, contentDescription: String?, modifier: ho0?, tint: Long, composer: xn, changed: Int, default: Int) {
        composer.emit {
            Icon(
                icon.real, contentDescription,
                modifier = ho0.of(if (default.given(2)) modifier else null),
                tint = if (default.given(3)) color(tint) else LocalContentColor.current,
            )
        }
    }
}
