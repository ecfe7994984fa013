/*
 * The app's merged click handlers over two captures: tag 0 puts an example in the agent prompt (captured as example,
 * state), 23 checks for an update, 24 toggles the box sound, 29 sends the feedback.
 */
package unnamed;

import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.MineActions;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.MineState;
import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class PairClickCallback implements a60 {
    private final Object a;
    private final Object b;
    private final byte tag;

    public PairClickCallback(Object a, Object b, byte tag) {
        this.a = a;
        this.b = b;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0:
                return AgentCardKt.fillPromptFromExample((lq0) b, (String) a);
            case 23:
                return MineScreenKt.checkUpdate((a60) a, (MineActions) b);
            case 24:
                return MineScreenKt.toggleBoxSound((MineActions) a, (MineState) b);
            default:
                return SupportDialogsKt.sendFeedback((SupportActions) a, (lq0) b);
        }
    }
}
