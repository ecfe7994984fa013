/* Replaces a minified merged class: b is AndroidView(factory, modifier), k is HorizontalDivider. */
package unnamed

import kotlin.Unit
import android.content.Context
import android.view.View
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

object en1 {
    @JvmStatic
    fun b(factory: l60, modifier: ho0, update: l60?, composer: xn, changed: Int) {
        // The update callback is never passed to AndroidView, so it never runs here.
        composer.emit {
            AndroidView(factory = { context: Context -> factory.invoke(context) as View }, modifier = modifier.unwrap())
        }
    }

    @JvmStatic
    fun k(modifier: ho0, thickness: Float, color: Long, composer: xn, changed: Int) {
        composer.emit { HorizontalDivider(modifier.unwrap(), thickness.dp, color(color)) }
    }
}
