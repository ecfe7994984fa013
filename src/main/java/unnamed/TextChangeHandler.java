/* The app's merged text-change handlers over a state: tag 0 the agent prompt, 3 the server address draft, 6 the feedback text. */
package unnamed;

import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class TextChangeHandler implements l60 {
    private final lq0 state;
    private final byte tag;

    public TextChangeHandler(lq0 state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object text) {
        switch (tag) {
            case 0:
                return AgentCardKt.updatePrompt(state, (String) text);
            case 3:
                return MineScreenKt.serverDraftChanged(state, (String) text);
            default:
                return SupportDialogsKt.feedbackTextChanged(state, (String) text);
        }
    }
}
