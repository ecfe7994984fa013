/* Replaces the minified Composer.Companion: a holds the "nothing remembered yet" sentinel that i70.L returns. */
package unnamed;

public final class wn {
    public static final s71 a = s71.EMPTY;

    private wn() {
    }
}
