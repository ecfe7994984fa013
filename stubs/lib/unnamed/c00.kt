/*
 * Replaces a minified merged class of material-icons getters and caches: A is the icon of "the page didn't load",
 * x the icon of the background pop-up row; a, f, h cache icons the Mine screen builds.
 */
package unnamed

import kotlin.Unit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material.icons.rounded.Warning

object c00 {
    @JvmField var a: ob0? = null
    @JvmField var f: ob0? = null
    @JvmField var h: ob0? = null

    @JvmStatic fun A(): ob0 = ImageVector(Icons.Rounded.Warning)

    @JvmStatic fun x(): ob0 = ImageVector(Icons.Rounded.Menu)
}
