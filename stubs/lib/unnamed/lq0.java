/* Replaces the minified runtime MutableState: reads and writes go to the real snapshot state. */
package unnamed;

import androidx.compose.runtime.MutableState;

public class lq0 {
    @SuppressWarnings("rawtypes")
    final MutableState real;

    @SuppressWarnings("rawtypes")
    lq0(MutableState real) {
        this.real = real;
    }

    public Object getValue() {
        return real.getValue();
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        real.setValue(value);
    }
}
