/* Replaces the minified ComposeUiNode holder; c_2 is only null-checked before each node. */
package unnamed;

public final class qn {
    public static final Object c_2 = androidx.compose.ui.node.ComposeUiNode.Companion;

    private qn() {
    }
}
