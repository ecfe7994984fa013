/* The app's merged composable slots over one capture; tag 29 is Ask's dismiss button. */
package unnamed;

import com.drarovia.eye.ui.SupportDialogsKt;

public final class x implements p60 {
    private final Object a;
    private final byte tag;

    public x(Object a, byte tag) {
        this.a = a;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return SupportDialogsKt.askDismissButton((a60) a, (xn) composer, ((Integer) changed).intValue());
    }
}
