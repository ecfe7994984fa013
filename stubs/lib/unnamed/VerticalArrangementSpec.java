/* Replaces a readable alias of Arrangement.Vertical (help screen). */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class VerticalArrangementSpec extends bd {
    VerticalArrangementSpec(Arrangement.Vertical real) {
        super(real);
    }
}
