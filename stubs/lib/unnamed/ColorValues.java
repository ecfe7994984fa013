/* Replaces a readable alias of Color.Black as a packed colour (help screen's chevron fill); the same value as wk.b. */
package unnamed;

public final class ColorValues {
    public static final long BLACK = wk.b;

    private ColorValues() {
    }
}
