/* Replaces a readable alias of Composer.Companion: EMPTY is the same sentinel as wn.a. */
package unnamed;

public final class ComposerConstants {
    public static final EmptySentinel EMPTY = s71.EMPTY;

    private ComposerConstants() {
    }
}
