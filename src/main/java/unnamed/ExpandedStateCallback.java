/* The app's merged callbacks over a resend card's expanded state: tag 5 expands it, 6 closes the dialog, 7 collapses. */
package unnamed;

import com.drarovia.eye.ui.ResendCardsKt;

public final class ExpandedStateCallback implements a60 {
    private final lq0 expanded;
    private final byte tag;

    public ExpandedStateCallback(lq0 expanded, byte tag) {
        this.expanded = expanded;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 5:
                return ResendCardsKt.expand(expanded);
            case 6:
                return ResendCardsKt.closeDialog(expanded);
            default:
                return ResendCardsKt.collapse(expanded);
        }
    }
}
