/* Replaces a readable alias of kotlin.Unit returned by the help screen's bodies. */
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
