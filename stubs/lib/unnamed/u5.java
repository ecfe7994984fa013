/*
 * Replaces a minified merged class of Kotlin's CollectionsKt: C is listOf(vararg), O throwIndexOverflow; b0 caches
 * the Rounded.Computer icon.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class u5 {
    public static ob0 b0;
    public static ob0 Z;

    private u5() {
    }

    public static <T> List<T> C(T[] items) {
        return Arrays.asList(items);
    }

    public static void O() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
