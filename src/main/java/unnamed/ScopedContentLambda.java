/* The app's merged capture-free scoped composable bodies of the ComposableSingletons classes; tag 3 is the help FAQ list. */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$HelpScreenKt;

public final class ScopedContentLambda implements q60 {
    private final byte tag;

    public ScopedContentLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        return ComposableSingletons$HelpScreenKt.faqListContent((ColumnScope) scope, (Composer) composer,
                ((Integer) changed).intValue());
    }
}
