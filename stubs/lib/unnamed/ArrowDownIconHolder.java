/* Replaces the lazy cache field of the Rounded.KeyboardArrowDown icon (help screen's closed question). */
package unnamed;

public final class ArrowDownIconHolder {
    public static VectorIcon icon;

    private ArrowDownIconHolder() {
    }
}
