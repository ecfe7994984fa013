/* Replaces the minified ui Modifier interface: every modifier holds the real Modifier; c is Modifier.then. */
package unnamed;

import androidx.compose.ui.Modifier;

public interface ho0 {
    Modifier unwrap();

    default ho0 c(ho0 other) {
        return new Mod(unwrap().then(other.unwrap()));
    }

    /** The real modifier of a possibly null one (null means the empty modifier). */
    static Modifier of(ho0 modifier) {
        return modifier == null ? Modifier.Companion : modifier.unwrap();
    }
}
