/* Replaces a minified merged class: f is OnBackPressedDispatcher.addCallback(owner) { … }. */
package unnamed

import kotlin.Unit
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

object ky {
    @JvmStatic
    fun f(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: l60): xs0 =
        xs0(onBack).also { dispatcher.addCallback(owner, it) }
}
