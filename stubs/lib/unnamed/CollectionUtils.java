/*
 * Replaces a readable alias of a merged class of Kotlin's CollectionsKt: throwIndexOverflow, and the lazy cache
 * field of the Rounded.AccountCircle icon merged into it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static ImageVector accountIcon;

    private CollectionUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
