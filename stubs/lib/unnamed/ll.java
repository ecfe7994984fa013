/* Replaces the minified foundation ColumnMeasurePolicy (jl.a). */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public class ll extends gn0 {
    ll(MeasurePolicy real) {
        super(real);
    }
}
