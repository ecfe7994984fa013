/* Replaces the lazy cache field of the Rounded.Close icon (login screen). */
package unnamed;

public final class CloseIcons {
    public static ImageVector closeIcon;

    private CloseIcons() {
    }
}
