/*
 * The app's merged composable slots of the feedback dialog, two untagged constructors: (sending, actions) is the
 * cancel button, (text, sending) the body.
 */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class FeedbackDialogSlot implements p60 {
    private final boolean body;
    private final boolean sending;
    private final Object a;

    public FeedbackDialogSlot(boolean sending, SupportActions actions) {
        this.body = false;
        this.sending = sending;
        this.a = actions;
    }

    public FeedbackDialogSlot(lq0 text, boolean sending) {
        this.body = true;
        this.sending = sending;
        this.a = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return body
                ? SupportDialogsKt.feedbackBody(sending, (lq0) a, (xn) composer, flags)
                : SupportDialogsKt.feedbackCancelButton((SupportActions) a, sending, (xn) composer, flags);
    }
}
