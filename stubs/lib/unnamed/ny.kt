/* Replaces the minified androidx.activity EdgeToEdge: a is enableEdgeToEdge. */
package unnamed

import kotlin.Unit
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object ny {
    @JvmStatic
    fun a(activity: ComponentActivity, statusBar: ng1, navigationBar: ng1) {
        activity.enableEdgeToEdge(statusBar.real, navigationBar.real)
    }
}
