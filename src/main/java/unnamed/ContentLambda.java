/*
 * The app's merged capture-free 2-argument composable bodies of the ComposableSingletons classes; tag 18 is the
 * help screen's back button, 17 the home screen's account tab, 18 the login screen's close button, 22–24 the support dialogs' welcome text, feedback
 * title and example text.
 */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$HelpScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$HomeScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$LoginScreenKt;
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
