/* Replaces the minified androidx.activity OnBackPressedCallback: calls its block with itself on back. */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class xs0 extends OnBackPressedCallback {
    private final l60 onBack;

    xs0(l60 onBack) {
        super(true);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.invoke(this);
    }
}
