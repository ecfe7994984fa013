/* The app's merged draw lambdas; tag 6 paints the brand mark. */
package unnamed;

import com.drarovia.eye.ui.ComponentsKt;

public final class DrawLambda implements l60 {
    private final byte tag;

    public DrawLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object drawScope) {
        return ComponentsKt.drawBrandMark((rx) drawScope);
    }
}
