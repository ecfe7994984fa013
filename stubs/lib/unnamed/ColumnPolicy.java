/* Replaces a readable alias of foundation ColumnMeasurePolicy (help screen). */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnPolicy extends ll {
    ColumnPolicy(MeasurePolicy real) {
        super(real);
    }
}
