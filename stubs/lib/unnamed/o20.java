/* Replaces the minified foundation FillElement (fillMaxWidth / fillMaxSize), see fc1. */
package unnamed;

import androidx.compose.ui.Modifier;

public class o20 extends Mod {
    o20(Modifier real) {
        super(real);
    }
}
