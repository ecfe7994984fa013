/* The app's merged callbacks over one state; tag 3 toggles a help question open or closed. */
package unnamed;

import com.drarovia.eye.ui.HelpScreenKt;

public final class StateLambda implements a60 {
    private final MutableValue state;
    private final byte tag;

    public StateLambda(MutableValue state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return HelpScreenKt.toggleExpanded(state);
    }
}
