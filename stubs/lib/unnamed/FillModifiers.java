/* Replaces a readable alias of foundation SizeKt's fill modifiers: the same objects as fc1.a and fc1.b. */
package unnamed;

public final class FillModifiers {
    public static final FillModifier FILL_MAX_WIDTH = (FillModifier) fc1.a;
    public static final FillModifier FILL_MAX_SIZE = (FillModifier) fc1.b;

    private FillModifiers() {
    }
}
