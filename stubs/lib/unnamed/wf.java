/* Replaces the minified foundation-layout BoxKt: a is Box(modifier) with no content, c the box measure policy. */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

public final class wf {
    private wf() {
    }

    public static void a(ho0 modifier, xn composer, int changed) {
        i70 c = (i70) composer;
        BoxKt.Box(modifier.unwrap(), c.real, 0);
        c.sync();
    }

    public static gn0 c(ze alignment, boolean propagateMinConstraints) {
        return new gn0(BoxKt.maybeCachedBoxMeasurePolicy(alignment.real, propagateMinConstraints));
    }
}
