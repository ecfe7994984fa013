/* Replaces a minified merged class: b is Spacer(modifier), n the icon of the picture tutorial rows. */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.InfoKt;

public final class wy {
    private wy() {
    }

    public static void b(xn composer, ho0 modifier) {
        i70 c = (i70) composer;
        SpacerKt.Spacer(modifier.unwrap(), c.real, 0);
        c.sync();
    }

    public static ob0 n() {
        return new ImageVector(InfoKt.getInfo(Icons.Rounded.INSTANCE));
    }
}
