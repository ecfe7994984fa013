/* The app's merged slots of the privacy consent dialog: tag 0 the body, 1 the agree button, 2 the disagree button. */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class ConsentDialogSlot implements p60 {
    private final SupportActions actions;
    private final byte tag;

    public ConsentDialogSlot(SupportActions actions, byte tag) {
        this.actions = actions;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        switch (tag) {
            case 1:
                return SupportDialogsKt.consentAgreeButton(actions, (xn) composer, flags);
            case 2:
                return SupportDialogsKt.consentDisagreeButton(actions, (xn) composer, flags);
            default:
                return SupportDialogsKt.consentBody(actions, (xn) composer, flags);
        }
    }
}
