/*
 * Replaces a readable alias of the runtime ComposerImpl (help screen); the same wrapper as i70, whose fields
 * inserting and compoundKeyHash are kept equal to R and S.
 */
package unnamed;

public final class UiComposerImpl extends ComposerImpl {
    public boolean inserting;
    public long compoundKeyHash;

    UiComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public void sync() {
        super.sync();
        inserting = R;
        compoundKeyHash = S;
    }

    public i70 startRestartGroup(int key) {
        return X(key);
    }

    public boolean changed(Object value) {
        return f(value);
    }

    public boolean changedInstance(Object value) {
        return h(value);
    }

    public Object rememberedValue() {
        return L();
    }

    public void updateRememberedValue(Object value) {
        f0(value);
    }

    public LocalValueMap currentLocalMap() {
        return (LocalValueMap) l();
    }

    public void startReusableNode() {
        Y();
    }

    public void createNode(lo factory) {
        k(factory);
    }

    public void useNode() {
        i0();
    }

    public void endNode(boolean node) {
        q(node);
    }

    public RestartScope endRestartGroup() {
        return s();
    }
}
