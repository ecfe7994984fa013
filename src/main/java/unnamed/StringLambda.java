/* The app's merged scoped composable bodies over one string; tag 1 is a help question's answer. */
package unnamed;

import com.drarovia.eye.ui.HelpScreenKt;

public final class StringLambda implements q60 {
    private final String text;
    private final byte tag;

    public StringLambda(String text, byte tag) {
        this.text = text;
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        return HelpScreenKt.faqAnswer(text, (VisibilityScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
    }
}
