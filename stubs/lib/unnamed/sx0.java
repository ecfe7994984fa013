/* Replaces the minified foundation PercentCornerSize. */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;

public final class sx0 {
    final CornerSize real;

    public sx0(float percent) {
        // The int cast drops a fractional percent, unlike the library's PercentCornerSize, which
        // keeps the float.
        this.real = CornerSizeKt.CornerSize((int) percent);
    }
}
