/*
 * The app's merged capture-free 2-argument composable bodies of the ComposableSingletons classes; tag 18 is the
 * help screen's back button, 17 the home screen's account tab, 18 the login screen's close button, 19 the Mine
 * screen's relay address note, 20 and 21 the resend dialog's question and warning, 22–24 the support dialogs' welcome text, feedback
 * title and example text.
 */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$HelpScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$HomeScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$LoginScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$MineScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$ResendCardsKt;
import com.drarovia.eye.ui.ComposableSingletons$SupportDialogsKt;

public final class ContentLambda implements p60 {
    private final byte tag;

    public ContentLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        switch (tag) {
            case 16:
                return ComposableSingletons$HelpScreenKt.backButtonContent((Composer) composer, flags);
            case 17:
                return ComposableSingletons$HomeScreenKt.accountTabContent((Composer) composer, flags);
            case 19:
                return ComposableSingletons$MineScreenKt.relayAddressNoteContent((Composer) composer, flags);
            case 20:
                return ComposableSingletons$ResendCardsKt.skipCardQuestionContent((Composer) composer, flags);
            case 21:
                return ComposableSingletons$ResendCardsKt.regenerateWarningContent((Composer) composer, flags);
            case 22:
                return ComposableSingletons$SupportDialogsKt.welcomeTextContent((Composer) composer, flags);
            case 23:
                return ComposableSingletons$SupportDialogsKt.feedbackTitleContent((Composer) composer, flags);
            case 24:
                return ComposableSingletons$SupportDialogsKt.exampleTextContent((Composer) composer, flags);
            default:
                return ComposableSingletons$LoginScreenKt.closeButtonContent((Composer) composer, flags);
        }
    }
}
