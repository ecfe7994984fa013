/* Replaces a readable alias of Kotlin's CollectionsKt: throwIndexOverflow, what an indexed loop throws on wrap. */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
