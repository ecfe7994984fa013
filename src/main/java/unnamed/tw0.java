/* The app's merged capture-free callbacks; tag 17 is the consent dialog's dismiss request. */
package unnamed;

import com.drarovia.eye.ui.SupportDialogsKt;

public final class tw0 implements a60 {
    private final byte tag;

    public tw0(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return SupportDialogsKt.consentDismissRequest();
    }
}
