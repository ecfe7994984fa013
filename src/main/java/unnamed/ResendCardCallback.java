/* The app's merged resend-card callbacks: tag 0 opens the card's app, tag 1 marks it sent. */
package unnamed;

import com.drarovia.eye.ResendStore;
import com.drarovia.eye.ui.ResendActions;
import com.drarovia.eye.ui.ResendCardsKt;

public final class ResendCardCallback implements a60 {
    private final ResendActions actions;
    private final ResendStore.Card card;
    private final byte tag;

    public ResendCardCallback(ResendActions actions, ResendStore.Card card, byte tag) {
        this.actions = actions;
        this.card = card;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return tag == 0 ? ResendCardsKt.openApp(actions, card) : ResendCardsKt.dismissCard(actions, card);
    }
}
