/*
 * Replaces the minified foundation ColumnScopeInstance. Every scope the Java bodies receive is an nl: it holds
 * the real receiver (ColumnScope, RowScope, AnimatedVisibilityScope…) and can be cast to each scope name.
 */
package unnamed;

public final class nl implements ColumnScope, RowScope, VisibilityScope {
    public static final nl a = new nl(null);

    public final Object real;

    private nl(Object real) {
        this.real = real;
    }

    static nl of(Object scope) {
        return scope instanceof nl ? (nl) scope : new nl(scope);
    }
}
