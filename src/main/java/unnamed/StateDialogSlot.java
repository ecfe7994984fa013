/* The app's merged dialog slots over a state; tag 1 is the resend dialog's close button. */
package unnamed;

import com.drarovia.eye.ui.ResendCardsKt;

public final class StateDialogSlot implements p60 {
    private final lq0 state;
    private final byte tag;

    public StateDialogSlot(lq0 state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ResendCardsKt.composeCloseButton(state, (xn) composer, ((Integer) changed).intValue());
    }
}
