/* Replaces the minified ui CompositionLocalsKt: e is LocalClipboardManager, read back as an n4. */
package unnamed;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class no {
    public static final ey e = new ey(CompositionLocalsKt.getLocalClipboardManager(), v -> new n4((ClipboardManager) v));

    private no() {
    }
}
