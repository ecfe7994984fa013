/* Replaces the minified Alignment.Vertical: holds the real alignment. */
package unnamed;

import androidx.compose.ui.Alignment;

public class ye {
    public final Alignment.Vertical real;

    ye(Alignment.Vertical real) {
        this.real = real;
    }
}
