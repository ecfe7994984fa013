/* Replaces a readable alias of material3 Text(String, …) (help screen); hands on to mk1.b, same arguments and mask. */
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, ho0 modifier, long color, long fontSize, p50 fontWeight, long letterSpacing,
            nh1 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyleSpec style, xn composer, int changed, int changed1, int mask) {
        mk1.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
