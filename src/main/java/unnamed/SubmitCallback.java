/* The app's merged submit callbacks over (handler, text state): tag 0 sends the agent prompt, tag 1 saves the server. */
package unnamed;

import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.MineScreenKt;

public final class SubmitCallback implements a60 {
    private final l60 handler;
    private final lq0 state;
    private final byte tag;

    public SubmitCallback(l60 handler, lq0 state, byte tag) {
        this.handler = handler;
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return tag == 0 ? AgentCardKt.submitPrompt(handler, state) : MineScreenKt.submitServerUrl(handler, state);
    }
}
