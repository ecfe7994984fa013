/* Replaces a readable alias of Kotlin's listOf(vararg) (help screen's questions); see u5.C. */
package unnamed;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> listOf(T[] items) {
        return (List<T>) (List<?>) u5.C(items);
    }
}
