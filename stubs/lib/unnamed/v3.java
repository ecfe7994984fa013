/*
 * Replaces a minified merged class: the ComposeUiNode setters (A modifier, B composition locals, C measure policy,
 * D composite key hash), Alignment constants, and i, the outlined text field's default colours of a scheme.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

public final class v3 {
    public static final NodeUpdater A = new NodeUpdater(ComposeUiNode.Companion.getSetModifier());
    public static final NodeUpdater B = new NodeUpdater(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeUpdater C = new NodeUpdater(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeUpdater D = new NodeUpdater(ComposeUiNode.Companion.getSetCompositeKeyHash());
    /** TopStart, the box default. */
    public static final ze g = new ze(Alignment.Companion.getTopStart());
    public static final ze k = new ze(Alignment.Companion.getCenter());
    public static final ye p = new ye(Alignment.Companion.getTop());
    public static final VerticalAlignSpec q = new VerticalAlignSpec(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignSpec s = new HorizontalAlignSpec(Alignment.Companion.getStart());
    public static final xe t = new xe(Alignment.Companion.getCenterHorizontally());

    private v3() {
    }

    public static oi1 i(zk colors, xn composer) {
        return oi1.defaults(composer);
    }
}
