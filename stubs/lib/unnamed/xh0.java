/* Replaces the minified foundation LayoutWeightElement: what Modifier.weight(weight, fill) makes in a Row or Column. */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public class xh0 extends Mod {
    public xh0(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
