/* Replaces a readable alias of Alignment.Vertical (help screen). */
package unnamed;

import androidx.compose.ui.Alignment;

public final class VerticalAlignSpec extends ye {
    VerticalAlignSpec(Alignment.Vertical real) {
        super(real);
    }
}
