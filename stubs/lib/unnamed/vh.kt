/* Replaces the minified material3 ButtonDefaults: the object (a) and a(...), the button colours. */
package unnamed

import kotlin.Unit
import androidx.compose.material3.ButtonColors

object vh {
    @JvmField val a: xv0 = xv0()

    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: xn, changed: Int): ButtonColors =
        ButtonColors(color(container), color(content), color(disabledContainer), color(disabledContent))
}
