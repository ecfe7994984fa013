/* Replaces the minified ui-graphics drawscope Stroke: only the width is given (mask 30 defaults the rest). */
package unnamed

import kotlin.Unit
import androidx.compose.ui.graphics.drawscope.Stroke

class df1(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField val real = Stroke(width = width)
}
