/* Replaces the lazy cache field of the Rounded.AccountCircle icon (home screen's account tab). */
package unnamed;

public final class AccountIconHolder {
    public static ImageVector accountIcon;

    private AccountIconHolder() {
    }
}
