/* Replaces a readable alias of Modifier.Companion (help screen). */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion extends Mod {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(Modifier.Companion);
    }
}
