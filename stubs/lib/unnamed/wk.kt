/*
 * Replaces the minified ui-graphics Color: the boxed colour (constructor), the constants b Black, c White,
 * f Transparent, g Unspecified as packed values, and b(alpha, color), Color.copy(alpha).
 */
package unnamed

import kotlin.Unit
import androidx.compose.ui.graphics.Color

class wk(@JvmField val value: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val g: Long = Color.Unspecified.value.toLong()

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()
    }
}
