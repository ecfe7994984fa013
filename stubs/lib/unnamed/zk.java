/* Replaces the minified material3 ColorScheme: holds the real scheme; LOCAL reads LocalColorScheme as a zk (bl.a). */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class zk {
    static final ey LOCAL = new ey(ColorSchemeKt.getLocalColorScheme(), v -> new zk((ColorScheme) v));

    public final ColorScheme real;

    zk(ColorScheme real) {
        this.real = real;
    }
}
