/* Replaces a minified merged class of material-icons getters: A is the icon of "the page didn't load". */
package unnamed

import kotlin.Unit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning

object c00 {
    @JvmStatic fun A(): ob0 = ImageVector(Icons.Rounded.Warning)
}
