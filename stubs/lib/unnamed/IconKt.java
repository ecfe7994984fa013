/* Replaces a readable alias of material3 Icon(ImageVector, …) (ComposableSingletons bodies); see kb0. */
package unnamed;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(ob0 icon, String contentDescription, ho0 modifier, long tint, xn composer, int changed, int mask) {
        kb0.a(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
