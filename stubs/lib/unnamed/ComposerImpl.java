/* Replaces a readable alias of the runtime ComposerImpl (ComposableSingletons bodies); the same wrapper as i70. */
package unnamed;

public class ComposerImpl extends i70 {
    ComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public boolean shouldExecute(int force, boolean changed) {
        return O(force, changed);
    }

    public void skipToGroupEnd() {
        R();
    }

    public void startReplaceGroup(int key) {
        W(key);
    }

    public void end(boolean node) {
        q(node);
    }

    public Object consume(ey local) {
        return j(local);
    }
}
