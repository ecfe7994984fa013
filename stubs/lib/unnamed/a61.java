/* Replaces the minified foundation RowKt: a is rowMeasurePolicy. */
package unnamed;

import androidx.compose.foundation.layout.RowKt;

public final class a61 {
    private a61() {
    }

    public static b61 a(ad arrangement, ye alignment, xn composer, int changed) {
        i70 c = (i70) composer;
        b61 policy = new b61(RowKt.rowMeasurePolicy(arrangement.real, alignment.real, c.real, changed));
        c.sync();
        return policy;
    }
}
