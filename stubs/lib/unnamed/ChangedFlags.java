/* Replaces a readable alias of runtime updateChangedFlags (help screen). */
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return i10.P(flags);
    }
}
