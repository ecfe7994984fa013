/* Replaces a readable alias of x00 (help screen): set is Updater.set, reconcile the step before the modifier, mutableValueOf mutableStateOf. */
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void set(xn composer, ea setter, Object value) {
        x00.C(composer, setter, value);
    }

    public static void reconcile(xn composer) {
        x00.y(composer);
    }

    public static MutableValue mutableValueOf(Object value) {
        return (MutableValue) x00.w(value);
    }
}
