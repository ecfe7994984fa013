/*
 * Replaces the minified R8 lambda group that holds the layout node factory (sh0.W); the app's own tag 17 lives in
 * its readable twin TaggedLambda.
 */
package unnamed;

public class lo implements a60 {
    final byte tag;

    lo(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor().invoke();
    }
}
