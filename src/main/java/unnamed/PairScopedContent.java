/*
 * The app's merged scoped composable contents over two captures: tag 1 is the Mine screen's server settings, tag 2
 * the PC ways card's content.
 */
package unnamed;

import com.drarovia.eye.ui.MineActions;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.MineState;
import com.drarovia.eye.ui.PcWaysKt;

public final class PairScopedContent implements q60 {
    private final Object a;
    private final Object b;
    private final byte tag;

    public PairScopedContent(Object a, Object b, byte tag) {
        this.a = a;
        this.b = b;
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return tag == 1
                ? MineScreenKt.serverSettings((MineState) a, (MineActions) b, (pb) scope, (xn) composer, flags)
                : PcWaysKt.pcWaysCard((a60) a, (a60) b, (ml) scope, (xn) composer, flags);
    }
}
