/* The app's merged card contents over three captures: tag 0 the Mine screen's main rows, tag 1 a resend card's body. */
package unnamed;

import com.drarovia.eye.ResendStore;
import com.drarovia.eye.ui.MineActions;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.MineState;
import com.drarovia.eye.ui.ResendActions;
import com.drarovia.eye.ui.ResendCardsKt;

/**
 * A q60 content block: b receives a scope, a composer and boxed changed flags, and forwards them
 * with the three captures to one of two composables.
 */
public final class CardContent implements q60 {
    private final Object a;
    private final Object b;
    private final Object c;
    private final byte tag;

    public CardContent(Object a, Object b, Object c, byte tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        // Tag 0 selects the Mine rows, and any other tag selects the resend card body, so a, b and
        // c must match the chosen branch's casts: (MineState, MineActions, a60) or
        // (ResendStore.Card, ResendActions, lq0).
        return tag == 0
                ? MineScreenKt.mainRows((MineState) a, (MineActions) b, (a60) c, (ml) scope, (xn) composer, flags)
                : ResendCardsKt.composeCardContent((ResendStore.Card) a, (ResendActions) b, (lq0) c, (ml) scope, (xn) composer, flags);
    }
}
