/*
 * Replaces a minified merged class: v is rememberSaveable(inputs) { init() } (a remembered state holder is saved as
 * its real snapshot state and comes back wrapped); a, b, d cache icons; n is the "pause screen watching" icon.
 */
package unnamed

import kotlin.Unit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object kz {
    @JvmField var a: ob0? = null
    @JvmField var b: ob0? = null
    @JvmField var d: ob0? = null

    private val holder = Saver<Any, Any>(
        save = { if (it is lq0) it.real else it },
        restore = { if (it is MutableState<*>) MutableValue(it) else it },
    )

    @JvmStatic
    fun v(inputs: Array<Any?>, init: () -> Any?, composer: xn): Any =
        composer.compute { rememberSaveable(*inputs, saver = holder) { init.invoke()!! } }

    @JvmStatic
    fun n(): ob0 = ImageVector(Icons.Rounded.Clear)
}
