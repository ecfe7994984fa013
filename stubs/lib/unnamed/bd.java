/* Replaces the minified Arrangement.Vertical: holds the real arrangement. */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public class bd {
    public final Arrangement.Vertical real;

    bd(Arrangement.Vertical real) {
        this.real = real;
    }
}
