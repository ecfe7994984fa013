/* Replaces a readable alias of ui.text TextStyle (help screen): holds the real style. */
package unnamed;

public class TextStyleSpec {
    public final androidx.compose.ui.text.TextStyle real;

    TextStyleSpec(androidx.compose.ui.text.TextStyle real) {
        this.real = real;
    }

    /** TextStyle.copy with its `$default` mask (help screen); hands on to dl1.a. */
    public static TextStyleSpec copyWith(TextStyleSpec base, long color, long fontSize, p50 fontWeight, Object fontStyle,
            long letterSpacing, long background, Object decoration, int mask) {
        return dl1.a(base, color, fontSize, fontWeight, fontStyle, letterSpacing, background, decoration, mask);
    }
}
