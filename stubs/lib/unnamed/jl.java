/* Replaces the minified foundation ColumnKt: a is columnMeasurePolicy. */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

public final class jl {
    private jl() {
    }

    public static ll a(bd arrangement, xe alignment, xn composer, int changed) {
        i70 c = (i70) composer;
        ll policy = new ll(ColumnKt.columnMeasurePolicy(arrangement.real, alignment.real, c.real, changed));
        c.sync();
        return policy;
    }
}
