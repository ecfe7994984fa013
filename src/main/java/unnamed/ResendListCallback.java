/* The app's merged resend-list callbacks: tag 0 shows the pending list, tag 1 hides it. */
package unnamed;

import com.drarovia.eye.ui.ResendActions;
import com.drarovia.eye.ui.ResendCardsKt;

public final class ResendListCallback implements a60 {
    private final ResendActions actions;
    private final byte tag;

    public ResendListCallback(ResendActions actions, byte tag) {
        this.actions = actions;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return tag == 0 ? ResendCardsKt.showPendingList(actions) : ResendCardsKt.hidePendingList(actions);
    }
}
