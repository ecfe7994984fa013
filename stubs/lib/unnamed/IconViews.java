/* Replaces a readable alias of material3 Icon(ImageVector, …) (help screen's chevron); hands on to kb0.a. */
package unnamed;

public final class IconViews {
    private IconViews() {
    }

    public static void icon(ob0 icon, String contentDescription, ho0 modifier, long tint, xn composer, int changed, int mask) {
        kb0.a(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
