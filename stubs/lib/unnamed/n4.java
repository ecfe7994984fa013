/* Replaces the minified ui AndroidClipboardManager: b is setText. */
package unnamed;

import androidx.compose.ui.platform.ClipboardManager;

public final class n4 implements kk {
    private final ClipboardManager real;

    n4(ClipboardManager real) {
        this.real = real;
    }

    public void b(gc text) {
        real.setText(text.real);
    }
}
