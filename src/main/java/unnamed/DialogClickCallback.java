/* The app's merged click handlers over (dialogs, actions); tag 0 confirms deleting the account. */
package unnamed;

import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogs;
import com.drarovia.eye.ui.SupportDialogsKt;

/**
 * An a60 click handler that keeps the dialogs and actions it was built with and passes both to
 * confirmDeleteAccount when invoked.
 */
public final class DialogClickCallback implements a60 {
    private final SupportDialogs dialogs;
    private final SupportActions actions;
    private final byte tag;

    public DialogClickCallback(SupportDialogs dialogs, SupportActions actions, byte tag) {
        this.dialogs = dialogs;
        this.actions = actions;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // Returns whatever confirmDeleteAccount returns, unchanged, so the click's result is
        // decided entirely by that function.
        return SupportDialogsKt.confirmDeleteAccount(dialogs, actions);
    }
}
