/* The app's merged callbacks over an int state; tag 23 counts the taps on the Mine screen's version row. */
package unnamed;

import com.drarovia.eye.ui.MineScreenKt;

public final class IntStateCallback implements a60 {
    private final rp0 state;
    private final byte tag;

    public IntStateCallback(rp0 state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return MineScreenKt.incrementTapCount(state);
    }
}
