/* The app's merged scoped contents over one capture: tag 3 the Mine screen's AI tools rows, tag 5 a copy button's label. */
package unnamed;

import com.drarovia.eye.ui.MineActions;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.ResendCardsKt;

public final class SingleScopedContent implements q60 {
    private final Object a;
    private final byte tag;

    public SingleScopedContent(Object a, byte tag) {
        this.a = a;
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return tag == 3
                ? MineScreenKt.aiToolsRows((MineActions) a, (ml) scope, (xn) composer, flags)
                : ResendCardsKt.composeCopyLabel((lq0) a, (c61) scope, (xn) composer, flags);
    }
}
