/* The app's merged RowScope contents over one string; tag 0 is SecondaryButton's label. */
package unnamed;

import com.drarovia.eye.ui.ComponentsKt;

public final class StringRowContent implements q60 {
    private final Object a;
    private final byte tag;

    public StringRowContent(Object captured, byte tag) {
        this.a = captured;
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        return ComponentsKt.SecondaryButtonLabel((String) a, (c61) scope, (xn) composer, ((Integer) changed).intValue());
    }
}
