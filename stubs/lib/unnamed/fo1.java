/* Replaces the minified kotlin.Unit: the value every lambda body of the app's Java code returns. */
package unnamed;

public final class fo1 {
    public static final fo1 a = new fo1();

    private fo1() {
    }
}
