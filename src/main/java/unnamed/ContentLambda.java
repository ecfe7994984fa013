/*
 * The app's merged capture-free 2-argument composable bodies of the ComposableSingletons classes; tag 16 is the
 * help screen's back button, tag 18 the login screen's close button.
 */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$HelpScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$LoginScreenKt;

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
            default:
                return ComposableSingletons$LoginScreenKt.closeButtonContent((Composer) composer, flags);
        }
    }
}
