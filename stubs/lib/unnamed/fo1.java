/* Replaces the minified kotlin.Unit: the value every decompiled lambda body returns. */
package unnamed;

public final class fo1 {
    public static final fo1 a = new fo1();

    private fo1() {
    }
}
