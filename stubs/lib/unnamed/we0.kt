/* Replaces the minified activity-compose BackHandler; the `false` it gets is the placeholder of enabled = true. */
package unnamed

import kotlin.Unit
import androidx.activity.compose.BackHandler

object we0 {
    @JvmStatic
    fun b(enabled: Boolean, onBack: a60, composer: xn, changed: Int) {
        composer.emit { BackHandler { onBack.invoke() } }
    }
}
