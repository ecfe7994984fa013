/* Replaces a readable alias of Color.Black as a packed colour (vector fills). */
package unnamed;

public final class Colors {
    public static final long Black = wk.b;

    private Colors() {
    }
}
