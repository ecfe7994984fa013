/* The app's merged scoped content with no tag: the Mine screen's support card rows over (actions, state, cloudApp). */
package unnamed;

import com.drarovia.eye.ui.MineActions;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.MineState;

public final class SupportRowsContent implements q60 {
    private final MineActions actions;
    private final MineState state;
    private final boolean cloudApp;

    public SupportRowsContent(MineActions actions, MineState state, boolean cloudApp) {
        this.actions = actions;
        this.state = state;
        this.cloudApp = cloudApp;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        return MineScreenKt.supportRows(actions, state, cloudApp, (ml) scope, (xn) composer, ((Integer) changed).intValue());
    }
}
