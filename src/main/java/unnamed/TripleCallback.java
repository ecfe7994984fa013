/*
 * The app's merged callbacks over three captures: tag 0 copies a task's result, tag 10 a resend value, tag 11
 * confirms dismissing a resend card.
 */
package unnamed;

import com.drarovia.eye.AgentApi;
import com.drarovia.eye.ResendStore;
import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.ResendActions;
import com.drarovia.eye.ui.ResendCardsKt;

public final class TripleCallback implements a60 {
    private final Object a;
    private final Object b;
    private final lq0 c;
    private final byte tag;

    public TripleCallback(Object a, Object b, lq0 c, byte tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0:
                return AgentCardKt.copyTaskResult((kk) a, (AgentApi.Task) b, c);
            case 10:
                return ResendCardsKt.copyToClipboard((kk) a, (String) b, c);
            default:
                return ResendCardsKt.confirmDismiss((ResendActions) a, (ResendStore.Card) b, c);
        }
    }
}
