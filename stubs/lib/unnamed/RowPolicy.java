/* Replaces a readable alias of foundation RowMeasurePolicy (help screen). */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class RowPolicy extends b61 {
    RowPolicy(MeasurePolicy real) {
        super(real);
    }
}
