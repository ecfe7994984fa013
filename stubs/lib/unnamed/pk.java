/* Replaces a minified merged class of Kotlin's CollectionsKt: i0 is takeLast. */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class pk {
    private pk() {
    }

    public static List<?> i0(int n, List<?> list) {
        return CollectionsKt.takeLast(list, n);
    }
}
