/* Replaces a readable alias of runtime MutableState (help screen). */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class MutableValue extends lq0 {
    @SuppressWarnings("rawtypes")
    MutableValue(MutableState real) {
        super(real);
    }
}
