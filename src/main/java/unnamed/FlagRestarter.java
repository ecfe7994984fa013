/* The app's merged restart blocks over (a flag, one capture, changed); tag 2 reruns the feedback dialog. */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class FlagRestarter implements p60 {
    private final boolean flag;
    private final Object a;
    private final int changed;
    private final byte tag;

    public FlagRestarter(boolean flag, Object a, int changed, byte tag) {
        this.flag = flag;
        this.a = a;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SupportDialogsKt.restartFeedbackDialog(flag, (SupportActions) a, changed, (xn) composer, ((Integer) force).intValue());
    }
}
