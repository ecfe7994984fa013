/* Replaces the minified 2-D Alignment: holds the real alignment. */
package unnamed;

import androidx.compose.ui.Alignment;

public final class ze {
    public final Alignment real;

    ze(Alignment real) {
        this.real = real;
    }
}
