/* Replaces the minified PersistentCompositionLocalMap: holds the real composition-local map of a node. */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public class ux0 {
    public final CompositionLocalMap real;

    ux0(CompositionLocalMap real) {
        this.real = real;
    }
}
