/* The app's merged restart blocks over (changed, two captures); tag 7 reruns the help screen's Faq, tag 8 its TopBar. */
package unnamed;

import com.drarovia.eye.ui.HelpScreenKt;

public final class ComposableRestarter implements p60 {
    private final byte tag;
    private final int changed;
    private final Object a;
    private final Object b;

    public ComposableRestarter(byte tag, int changed, Object a, Object b) {
        this.tag = tag;
        this.changed = changed;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int f = ((Integer) force).intValue();
        switch (tag) {
            case 7:
                return HelpScreenKt.restartFaq((String) a, (String) b, changed, (UiComposer) composer, f);
            default:
                return HelpScreenKt.restartTopBar((String) a, (NoArgLambda) b, changed, (UiComposer) composer, f);
        }
    }
}
