/* The app's merged restart blocks over three captures and changed: tag 0 reruns AgentCard, tag 7 a resend copy row. */
package unnamed;

import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.AgentUi;
import com.drarovia.eye.ui.ResendCardsKt;

/**
 * The three captures' types depend on the tag. Tag 0 needs AgentUi, l60 and a60, and any other tag
 * needs three Strings, because invoke casts them without checking.
 */
public final class TripleRestarter implements p60 {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int changed;
    private final byte tag;

    public TripleRestarter(Object a, Object b, Object c, int changed, byte tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The boxed force value is unwrapped once and passed, together with the stored changed
        // value, to whichever restart the tag picks.
        int f = ((Integer) force).intValue();
        return tag == 0
                ? AgentCardKt.restartAgentCard((AgentUi) a, (l60) b, (a60) c, changed, (xn) composer, f)
                : ResendCardsKt.composeCopyRow((String) a, (String) b, (String) c, changed, (xn) composer, f);
    }
}
