/* Replaces a readable alias of foundation FillElement (help screen). */
package unnamed;

import androidx.compose.ui.Modifier;

public final class FillModifier extends o20 {
    FillModifier(Modifier real) {
        super(real);
    }
}
