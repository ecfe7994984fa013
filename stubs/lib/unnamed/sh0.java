/* Replaces the minified LayoutNode holder: W is the factory i70.k creates layout nodes with. */
package unnamed;

public final class sh0 {
    public static final lo W = new lo((byte) 0);

    private sh0() {
    }
}
