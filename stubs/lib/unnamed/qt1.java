/*
 * Replaces a minified merged class: C is rememberComposableLambda (a Java block as a remembered real composable
 * lambda), D statusBarsPadding, r navigationBarsPadding.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class qt1 {
    private qt1() {
    }

    public static bn C(int key, Object block, xn composer) {
        i70 c = (i70) composer;
        bn lambda = new bn(ComposableLambdaKt.rememberComposableLambda(key, true, bn.block(block), c.real, 0));
        c.sync();
        return lambda;
    }

    public static ho0 D(ho0 modifier) {
        return new Mod(WindowInsetsPadding_androidKt.statusBarsPadding(modifier.unwrap()));
    }

    public static ho0 r(ho0 modifier) {
        return new Mod(WindowInsetsPadding_androidKt.navigationBarsPadding(modifier.unwrap()));
    }
}
