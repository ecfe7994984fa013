/* Replaces a readable alias of the ComposeUiNode setter type (help screen). */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeUpdater extends ea {
    NodeUpdater(kotlin.jvm.functions.Function2<ComposeUiNode, ?, kotlin.Unit> real) {
        super(real);
    }
}
