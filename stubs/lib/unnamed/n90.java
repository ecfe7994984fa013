/* Replaces the minified foundation HorizontalAlignElement: what ColumnScope.align(alignment) makes. */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

public final class n90 extends Mod {
    public n90(xe alignment) {
        super(new HorizontalAlignElement(alignment.real));
    }
}
