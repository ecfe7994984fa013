/* The app's merged text slots over one string: tag 3 is Ask's title, tag 4 its body. */
package unnamed;

import com.drarovia.eye.ui.SupportDialogsKt;

public final class TextSlot implements p60 {
    private final String text;
    private final byte tag;

    public TextSlot(String text, byte tag) {
        this.text = text;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        return tag == 3
                ? SupportDialogsKt.askTitleText(text, (xn) composer, flags)
                : SupportDialogsKt.askBodyText(text, (xn) composer, flags);
    }
}
