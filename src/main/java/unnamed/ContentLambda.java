/*
 * The app's merged capture-free 2-argument composable bodies of the ComposableSingletons classes; tag 18 is the
 * login screen's close button.
 */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$LoginScreenKt;

public final class ContentLambda implements p60 {
    private final byte tag;

    public ContentLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ComposableSingletons$LoginScreenKt.closeButtonContent((Composer) composer, ((Integer) changed).intValue());
    }
}
