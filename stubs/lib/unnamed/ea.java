/* Replaces the minified ComposeUiNode setter type: holds one of the real node setters (see v3, x00.C). */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public class ea {
    final kotlin.jvm.functions.Function2<ComposeUiNode, ?, kotlin.Unit> real;

    ea(kotlin.jvm.functions.Function2<ComposeUiNode, ?, kotlin.Unit> real) {
        this.real = real;
    }
}
