/* The app's merged restart blocks over (callback, changed); tag 0 reruns HelpScreen. */
package unnamed;

import com.drarovia.eye.ui.HelpScreenKt;

/**
 * A p60 restart block: invoke feeds the composer and the boxed force value back into the help
 * screen's restart, along with the callback and changed flags captured when the block was built.
 */
public final class CallbackRestarter implements p60 {
    private final kotlin.jvm.functions.Function0 callback;
    private final int changed;
    private final byte tag;

    public CallbackRestarter(kotlin.jvm.functions.Function0 callback, int changed, byte tag) {
        this.callback = callback;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer must be a UiComposer and force an Integer; any other type throws
        // ClassCastException here.
        return HelpScreenKt.restartHelpScreen(callback, changed, (UiComposer) composer, ((Integer) force).intValue());
    }
}
