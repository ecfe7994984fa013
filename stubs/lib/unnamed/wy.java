/* Replaces a minified merged class: b is Spacer(modifier). */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

public final class wy {
    private wy() {
    }

    public static void b(xn composer, ho0 modifier) {
        i70 c = (i70) composer;
        SpacerKt.Spacer(modifier.unwrap(), c.real, 0);
        c.sync();
    }
}
