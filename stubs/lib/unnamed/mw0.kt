/* Replaces the minified runtime's snapshot Int state: g reads it, h writes it. */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.mutableIntStateOf

class mw0(value: Int) : rp0 {
    private val real = mutableIntStateOf(value)

    fun g(): Int = real.intValue

    fun h(value: Int) {
        real.intValue = value
    }
}
