/* The app's merged RowScope contents of buttons: the untagged constructor is PrimaryButton's label, tag 2 Ask's confirm label. */
package unnamed;

import com.drarovia.eye.ui.ComponentsKt;
import com.drarovia.eye.ui.SupportDialogsKt;

public final class ButtonLabelContent implements q60 {
    /** The untagged constructor's own discriminator, outside the byte tags. */
    private static final int PRIMARY = -1;

    private final int tag;
    private final boolean loading;
    private final String text;

    public ButtonLabelContent(boolean loading, String text) {
        this.tag = PRIMARY;
        this.loading = loading;
        this.text = text;
    }

    public ButtonLabelContent(byte tag, String text, boolean danger) {
        this.tag = tag;
        this.loading = danger;
        this.text = text;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return tag == PRIMARY
                ? ComponentsKt.PrimaryButtonLabel(text, loading, (c61) scope, (xn) composer, flags)
                : SupportDialogsKt.askConfirmLabel(text, loading, (c61) scope, (xn) composer, flags);
    }
}
