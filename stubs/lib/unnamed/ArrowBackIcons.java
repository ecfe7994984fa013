/* Replaces the lazy cache field of the AutoMirrored.Rounded.ArrowBack icon (help screen's back button). */
package unnamed;

public final class ArrowBackIcons {
    public static ImageVector cachedIcon;

    private ArrowBackIcons() {
    }
}
