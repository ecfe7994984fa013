/* The one holder of a real Modifier that the modifier helpers of this package return. */
package unnamed;

import androidx.compose.ui.Modifier;

public class Mod implements UiModifier {
    final Modifier real;

    public Mod(Modifier real) {
        this.real = real;
    }

    /** Composer.materializeModifier: resolves composed modifiers and locals for a node. */
    static Mod materialize(i70 composer, ho0 modifier) {
        Mod m = new Mod(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, modifier.unwrap()));
        composer.sync();
        return m;
    }

    @Override
    public Modifier unwrap() {
        return real;
    }
}
