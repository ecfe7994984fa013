/* Replaces the minified type of Composer.Empty; the one instance is wn.a, also ComposerConstants.EMPTY. */
package unnamed;

public final class s71 extends EmptySentinel {
    static final s71 EMPTY = new s71();

    private s71() {
    }
}
