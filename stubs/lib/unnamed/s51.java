/* Replaces the minified foundation RoundedCornerShape; it holds any real Shape (t51, xe0.p make others). */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;

public final class s51 {
    public final Shape real;

    s51(Shape real) {
        this.real = real;
    }

    public s51(sx0 topStart, sx0 topEnd, sx0 bottomEnd, sx0 bottomStart) {
        this(new RoundedCornerShape(topStart.real, topEnd.real, bottomEnd.real, bottomStart.real));
    }
}
