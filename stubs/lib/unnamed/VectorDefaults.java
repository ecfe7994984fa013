/* Replaces a readable alias of ui VectorKt.DefaultFillType (read into unused locals). */
package unnamed;

public final class VectorDefaults {
    public static final int defaultFillType = zo1.a;
    public static final int FILL_TYPE = zo1.a;

    private VectorDefaults() {
    }
}
