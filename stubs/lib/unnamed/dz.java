/* Replaces minified material-icons cache fields: a Rounded.NorthEast (b is filled by the Mine screen). */
package unnamed;

public final class dz {
    public static ob0 a;
    public static ob0 b;

    private dz() {
    }
}
