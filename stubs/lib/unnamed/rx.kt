/*
 * Replaces the minified ui-graphics DrawScope: d the packed size, A a stroked round rect, and the statics A0 a
 * round rect filled with a brush, g0 a circle (their masks give only the arguments passed).
 */
package unnamed

import kotlin.Unit
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class rx(private val real: DrawScope) {
    fun d(): Long = pack(real.size.width, real.size.height)

    fun A(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: df1) {
        real.drawRoundRect(color(color), offset(topLeft), size(size), radius(cornerRadius), style = style.real)
    }

    companion object {
        @JvmStatic
        fun A0(scope: rx, brush: nj0, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            scope.real.drawRoundRect(brush.real, cornerRadius = radius(cornerRadius))
        }

        @JvmStatic
        fun g0(scope: rx, color: Long, radius: Float, center: Long, mask: Int) {
            scope.real.drawCircle(color(color), radius, offset(center))
        }
    }
}

internal fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

internal fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

internal fun size(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

internal fun radius(packed: Long) = CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
