/*
 * The app's merged capture-free scoped composable bodies of the ComposableSingletons classes; tags 4 and 5 are the
 * home screen's skip-box and unlock hints.
 */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$HomeScreenKt;

public final class ScopedContentLambda implements q60 {
    private final byte tag;

    public ScopedContentLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        switch (tag) {
            case 4:
                return ComposableSingletons$HomeScreenKt.skipBoxHintContent((RowScope) scope, (Composer) composer, flags);
            default:
                return ComposableSingletons$HomeScreenKt.signalHintContent((RowScope) scope, (Composer) composer, flags);
        }
    }
}
