/*
 * Replaces a readable alias of activity-compose BackHandler (help screen). R8 left a placeholder where the defaulted
 * `enabled` argument was, so the handler is always enabled.
 */
package unnamed

import kotlin.Unit
import androidx.activity.compose.BackHandler

object BackHandlers {
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: xn, changed: Int) {
        composer.emit { BackHandler { onBack.invoke() } }
    }
}
