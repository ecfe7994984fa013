/* The app's merged dialog slots over (state, actions, card); tag 5 is the resend dialog's confirm button. */
package unnamed;

import com.drarovia.eye.ResendStore;
import com.drarovia.eye.ui.ResendActions;
import com.drarovia.eye.ui.ResendCardsKt;

public final class CardDialogSlot implements p60 {
    private final lq0 expanded;
    private final ResendActions actions;
    private final ResendStore.Card card;
    private final byte tag;

    public CardDialogSlot(lq0 expanded, ResendActions actions, ResendStore.Card card, byte tag) {
        this.expanded = expanded;
        this.actions = actions;
        this.card = card;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ResendCardsKt.composeDismissDialog(expanded, actions, card, (xn) composer, ((Integer) changed).intValue());
    }
}
