/* Replaces the minified material3 MaterialTheme: b themes the content with the given colours and typography. */
package unnamed

import kotlin.Unit
import androidx.compose.material3.MaterialTheme

object ym0 {
    @JvmStatic
    fun b(colors: zk, shapes: Any?, typography: mn1, block: p60, composer: xn, changed: Int) {
        val body = content(block)
        composer.emit { MaterialTheme(colorScheme = colors.real, typography = typography.real, content = body) }
    }
}
