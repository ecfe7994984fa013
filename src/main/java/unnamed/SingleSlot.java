/* The app's merged composable slots over one capture: tag 3 is the agent prompt's placeholder, 29 Ask's dismiss button. */
package unnamed;

import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.AgentUi;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class SingleSlot implements p60 {
    private final Object a;
    private final byte tag;

    public SingleSlot(Object a, byte tag) {
        this.a = a;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return tag == 3
                ? AgentCardKt.promptPlaceholder((AgentUi) a, (xn) composer, flags)
                : SupportDialogsKt.askDismissButton((a60) a, (xn) composer, flags);
    }
}
