/* Replaces the minified material3 TypographyKt: a is LocalTypography, read back as an mn1. */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

public final class on1 {
    public static final LocalKey a = new LocalKey(TypographyKt.getLocalTypography(), v -> mn1.of((Typography) v));

    private on1() {
    }
}
