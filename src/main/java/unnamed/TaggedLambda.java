/*
 * The R8 lambda group that holds both the layout node factory (lo, NodeFactories.LAYOUT_NODE) and the app's tag 17,
 * the help screen's initial question state.
 */
package unnamed;

import com.drarovia.eye.ui.HelpScreenKt;

public final class TaggedLambda extends lo {
    public TaggedLambda(byte tag) {
        super(tag);
    }

    @Override
    public Object invoke() {
        return tag == 17 ? HelpScreenKt.createExpandedState() : super.invoke();
    }
}
