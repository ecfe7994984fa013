/* Replaces the minified ui-graphics LinearGradient brush: colours (boxed wk) from a start to an end offset. */
package unnamed

import kotlin.Unit
import androidx.compose.ui.graphics.Brush

class nj0(colors: List<*>, start: Long, end: Long) {
    @JvmField
    val real: Brush = Brush.linearGradient(colors.map { color((it as wk).value) }, offset(start), offset(end))
}
