/* Replaces a readable alias of Alignment.Horizontal (help screen). */
package unnamed;

import androidx.compose.ui.Alignment;

public final class HorizontalAlignSpec extends xe {
    HorizontalAlignSpec(Alignment.Horizontal real) {
        super(real);
    }
}
