/* The app's merged scoped composable contents over two captures; tag 2 is the PC ways card's content. */
package unnamed;

import com.drarovia.eye.ui.PcWaysKt;

public final class aq implements q60 {
    private final Object a;
    private final Object b;
    private final byte tag;

    public aq(Object a, Object b, byte tag) {
        this.a = a;
        this.b = b;
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        return PcWaysKt.pcWaysCard((a60) a, (a60) b, (ml) scope, (xn) composer, ((Integer) changed).intValue());
    }
}
