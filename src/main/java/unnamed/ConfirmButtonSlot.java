/*
 * The app's merged confirm-button slots of dialogs: tag 1 is Ask's confirm button; the untagged constructor the
 * feedback dialog's send button.
 */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class ConfirmButtonSlot implements p60 {
    /** The untagged constructor's own discriminator, outside the byte tags. */
    private static final int FEEDBACK = -1;

    private final int tag;
    private final Object a;
    private final Object b;
    private final boolean flag;

    public ConfirmButtonSlot(a60 onConfirm, String confirmLabel, boolean danger, byte tag) {
        this.tag = tag;
        this.a = onConfirm;
        this.b = confirmLabel;
        this.flag = danger;
    }

    public ConfirmButtonSlot(SupportActions actions, boolean sending, lq0 text) {
        this.tag = FEEDBACK;
        this.a = actions;
        this.b = text;
        this.flag = sending;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return tag == FEEDBACK
                ? SupportDialogsKt.feedbackSendButton((SupportActions) a, flag, (lq0) b, (xn) composer, flags)
                : SupportDialogsKt.askConfirmButton((a60) a, (String) b, flag, (xn) composer, flags);
    }
}
