/* Replaces the minified Alignment.Horizontal: holds the real alignment. */
package unnamed;

import androidx.compose.ui.Alignment;

public class xe {
    public final Alignment.Horizontal real;

    xe(Alignment.Horizontal real) {
        this.real = real;
    }
}
