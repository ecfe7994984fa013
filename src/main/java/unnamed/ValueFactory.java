/* The app's merged value factories; tag 1 makes the agent card's prompt state (rememberSaveable's init). */
package unnamed;

import com.drarovia.eye.ui.AgentCardKt;

public final class ValueFactory implements a60 {
    private final byte tag;

    public ValueFactory(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return AgentCardKt.newPromptState();
    }
}
