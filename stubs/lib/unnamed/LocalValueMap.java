/* Replaces a readable alias of the composition-local map (help screen). */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class LocalValueMap extends ux0 {
    LocalValueMap(CompositionLocalMap real) {
        super(real);
    }
}
