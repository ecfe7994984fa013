/* Replaces the minified ui VectorKt: a is DefaultFillType (NonZero). */
package unnamed;

public final class zo1 {
    public static final int a = 0;

    private zo1() {
    }
}
