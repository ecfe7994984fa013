/* The app's merged click handlers over two captures; tag 29 sends the feedback. */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class g3 implements a60 {
    private final Object a;
    private final Object b;
    private final byte tag;

    public g3(Object a, Object b, byte tag) {
        this.a = a;
        this.b = b;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return SupportDialogsKt.sendFeedback((SupportActions) a, (lq0) b);
    }
}
