/* Replaces the minified foundation RowMeasurePolicy (a61.a). */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public class b61 extends gn0 {
    b61(MeasurePolicy real) {
        super(real);
    }
}
