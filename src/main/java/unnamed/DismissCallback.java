/* The app's merged dismiss requests over (actions, a flag); tag 4 is the feedback dialog's. */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class DismissCallback implements a60 {
    private final byte tag;
    private final SupportActions actions;
    private final boolean flag;

    public DismissCallback(byte tag, SupportActions actions, boolean flag) {
        this.tag = tag;
        this.actions = actions;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        return SupportDialogsKt.feedbackDismissRequest(flag, actions);
    }
}
