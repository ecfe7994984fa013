/* The app's merged restart blocks over (size, changed, flags); tag 0 reruns BrandMark, tag 1 RowDivider. */
package unnamed;

import com.drarovia.eye.ui.ComponentsKt;

/**
 * Stores the size, changed and flags arguments of the first call, so each rerun replays the
 * composable with identical values and passes only the fresh force int.
 */
public final class SizeRestarter implements p60 {
    private final float size;
    private final int changed;
    private final int flags;
    private final byte tag;

    public SizeRestarter(float size, int changed, int flags, byte tag) {
        this.size = size;
        this.changed = changed;
        this.flags = flags;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int f = ((Integer) force).intValue();
        // Tag 0 reruns the brand mark, and every other tag falls to the row divider; both receive
        // the same five arguments in the same order.
        return tag == 0
                ? ComponentsKt.BrandMarkContent(size, changed, flags, (xn) composer, f)
                : ComponentsKt.RowDividerContent(size, changed, flags, (xn) composer, f);
    }
}
