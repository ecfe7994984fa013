/* Replaces a minified merged class: P is updateChangedFlags, u is Int.sp (a packed TextUnit). */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class i10 {
    private i10() {
    }

    public static int P(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The packing of androidx TextUnit: unit type Sp in the high word, the float bits in the low word. */
    public static long u(int value) {
        return 0x1_0000_0000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
