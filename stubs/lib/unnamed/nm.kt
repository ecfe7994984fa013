/* Replaces the minified activity-compose setContent: a shows the Java composable as the activity's content. */
package unnamed

import kotlin.Unit
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

object nm {
    @JvmStatic
    fun a(activity: ComponentActivity, block: p60) {
        activity.setContent(content = content(block))
    }
}
