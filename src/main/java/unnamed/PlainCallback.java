/* The app's merged capture-free callbacks; tag 17 is the consent dialog's dismiss request. */
package unnamed;

import com.drarovia.eye.ui.SupportDialogsKt;

public final class PlainCallback implements a60 {
    private final byte tag;

    public PlainCallback(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return SupportDialogsKt.consentDismissRequest();
    }
}
