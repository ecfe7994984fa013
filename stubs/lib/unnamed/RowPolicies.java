/* Replaces a readable alias of foundation RowKt.rowMeasurePolicy (help screen); hands on to a61.a. */
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy rowMeasurePolicy(ad arrangement, ye alignment, xn composer, int changed) {
        return new RowPolicy(a61.a(arrangement, alignment, composer, changed).real);
    }
}
