/* Replaces the minified Modifier.Companion: a is the empty modifier. */
package unnamed;

import androidx.compose.ui.Modifier;

public final class eo0 extends Mod {
    public static final eo0 a = new eo0();

    private eo0() {
        super(Modifier.Companion);
    }
}
