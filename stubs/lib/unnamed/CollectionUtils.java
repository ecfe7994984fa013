/* Replaces a readable alias of a merged class of Kotlin's CollectionsKt: the lazy cache field of the Rounded.AccountCircle icon merged into it. */
package unnamed;

public final class CollectionUtils {
    public static ImageVector accountIcon;

    private CollectionUtils() {
    }
}
