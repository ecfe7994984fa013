/* Replaces a readable alias of material3 Text(String, …) (ComposableSingletons bodies); see mk1. */
package unnamed;

public final class TextKt {
    private TextKt() {
    }

    public static void Text(String text, ho0 modifier, long color, long fontSize, p50 fontWeight, long letterSpacing,
            nh1 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            xn composer, int changed, int changed1, int mask) {
        mk1.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
