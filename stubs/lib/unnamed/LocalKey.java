/* Replaces a readable alias of CompositionLocal (help screen). */
package unnamed;

import androidx.compose.runtime.CompositionLocal;

import java.util.function.Function;

public final class LocalKey extends ey {
    LocalKey(CompositionLocal<?> real, Function<Object, Object> reader) {
        super(real, reader);
    }
}
