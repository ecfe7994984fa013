/* Replaces a readable alias of foundation ColumnKt.columnMeasurePolicy (help screen); hands on to jl.a. */
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy columnMeasurePolicy(bd arrangement, xe alignment, xn composer, int changed) {
        return new ColumnPolicy(jl.a(arrangement, alignment, composer, changed).real);
    }
}
