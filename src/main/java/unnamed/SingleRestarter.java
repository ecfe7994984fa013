/* The app's merged restart blocks over (one capture, changed); tag 0 reruns the consent dialog, tag 1 BrandTheme. */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;
import com.drarovia.eye.ui.ThemeKt;

/**
 * Keeps one capture and the changed flags from the first composition, so invoke can rerun that
 * composable with the same inputs and only the recomposer's force value varies.
 */
public final class SingleRestarter implements p60 {
    private final Object a;
    private final int changed;
    private final byte tag;

    public SingleRestarter(Object captured, int changed, byte tag) {
        this.a = captured;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Any tag other than 0 casts the capture to p60 for the theme. An instance tagged 0 must
        // therefore hold SupportActions, or the cast fails at rerun.
        int f = ((Integer) force).intValue();
        return tag == 0
                ? SupportDialogsKt.restartConsentDialog((SupportActions) a, changed, (xn) composer, f)
                : ThemeKt.restartBrandTheme((p60) a, changed, (xn) composer, f);
    }
}
