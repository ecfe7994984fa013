/* Replaces a readable alias of FontWeight.Companion: the same weights as p50.j (SemiBold) and p50.k (Bold). */
package unnamed;

public final class FontWeights {
    public static final p50 SEMI_BOLD = p50.j;
    public static final p50 BOLD = p50.k;

    private FontWeights() {
    }
}
