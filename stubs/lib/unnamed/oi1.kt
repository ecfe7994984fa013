/*
 * Replaces the minified material3 TextFieldColors: a is copy(...) with 43 colours, of which an Unspecified one
 * keeps the current value; the code changes only the focused and unfocused indicator (outline) colours.
 */
package unnamed

import kotlin.Unit
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors

class oi1 internal constructor(@JvmField val real: TextFieldColors) {
    fun a(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
        selection: Any?, focusedIndicator: Long, unfocusedIndicator: Long,
        c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long,
        c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long,
        c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long, c40: Long, c41: Long, c42: Long,
    ): oi1 = oi1(real.copy(focusedIndicatorColor = color(focusedIndicator), unfocusedIndicatorColor = color(unfocusedIndicator)))

    companion object {
        /** The outlined text field's colours in the current theme. */
        @JvmStatic
        fun defaults(composer: xn): oi1 = oi1(composer.compute { OutlinedTextFieldDefaults.colors() })
    }
}
