/* Replaces minified material-icons cache fields: b AutoMirrored.Rounded.KeyboardArrowRight (a, c_2 for the Mine screen). */
package unnamed;

public final class uy {
    public static ob0 a;
    public static ob0 b;
    public static ob0 c_2;

    private uy() {
    }
}
