/* Replaces the lazy cache field of the Rounded.KeyboardArrowUp icon (help screen's open question). */
package unnamed;

public final class ArrowUpIconHolder {
    public static VectorIcon icon;

    private ArrowUpIconHolder() {
    }
}
