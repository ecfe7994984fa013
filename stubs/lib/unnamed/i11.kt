/*
 * Replaces the minified material3 ProgressIndicatorKt: a the indeterminate CircularProgressIndicator, b the
 * indeterminate LinearProgressIndicator. A 0 track colour, cap or gap is the placeholder of material's default.
 */
package unnamed

import kotlin.Unit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.unit.dp

object i11 {
    @JvmStatic
    fun a(modifier: ho0, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float, composer: xn, changed: Int) {
        composer.emit { CircularProgressIndicator(modifier = modifier.unwrap(), color = color(color), strokeWidth = strokeWidth.dp) }
    }

    @JvmStatic
    fun b(modifier: ho0, color: Long, trackColor: Long, strokeCap: Int, gap: Float, composer: xn, changed: Int) {
        composer.emit {
            LinearProgressIndicator(
                modifier = modifier.unwrap(), color = color(color),
                trackColor = if (trackColor != 0L) color(trackColor) else ProgressIndicatorDefaults.linearTrackColor,
            )
        }
    }
}
