/* The app's merged text-change handlers over a state; tag 6 is the feedback text. */
package unnamed;

import com.drarovia.eye.ui.SupportDialogsKt;

public final class f3 implements l60 {
    private final lq0 state;
    private final byte tag;

    public f3(lq0 state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object text) {
        return SupportDialogsKt.feedbackTextChanged(state, (String) text);
    }
}
