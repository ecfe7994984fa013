/*
 * Replaces the minified CompositionLocal. It holds the real local and turns the value read from it into the
 * type the app's Java code casts to (material3's Typography becomes an mn1).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;

import java.util.function.Function;

public class ey {
    public final CompositionLocal<?> real;
    private final Function<Object, Object> reader;

    ey(CompositionLocal<?> real, Function<Object, Object> reader) {
        this.real = real;
        this.reader = reader;
    }

    Object read(Object value) {
        return reader.apply(value);
    }
}
