/*
 * Replaces the minified ui ImageVector.Builder: the constructor (name, default size, viewport, autoMirror; the
 * tint arguments are placeholders of their defaults), a addPath with a solid fill, b build.
 */
package unnamed

import kotlin.Unit
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector

open class nb0(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = RealImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror,
    )

    fun b(): ImageVector = ImageVector(real.build())

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(builder: nb0, pathData: List<*>, fill: od1) {
            builder.real.addPath(pathData as List<PathNode>, fill = fill.real)
        }
    }
}
