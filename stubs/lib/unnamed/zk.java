/* Replaces the minified material3 ColorScheme: holds the real scheme. */
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class zk {
    public final ColorScheme real;

    zk(ColorScheme real) {
        this.real = real;
    }
}
