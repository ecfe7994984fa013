/* Replaces a readable alias of kotlin.Unit returned by the ComposableSingletons bodies. */
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
