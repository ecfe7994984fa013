/* Replaces a minified merged class of Kotlin's CollectionsKt: C is listOf(vararg). */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class u5 {
    private u5() {
    }

    public static List<Object> C(Object[] items) {
        return Arrays.asList(items);
    }
}
