/*
 * Replaces a minified merged class: C is rememberComposableLambda (a Java block as a remembered real composable
 * lambda), D statusBarsPadding, r navigationBarsPadding, F systemBarsPadding, w imePadding, n the icon of the
 * background-running row; y caches an icon.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class qt1 {
    public static ob0 y;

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

    public static ho0 F(ho0 modifier) {
        return new Mod(WindowInsetsPadding_androidKt.systemBarsPadding(modifier.unwrap()));
    }

    public static ho0 w(ho0 modifier) {
        return new Mod(WindowInsetsPadding_androidKt.imePadding(modifier.unwrap()));
    }

    public static ob0 n() {
        return new ImageVector(androidx.compose.material.icons.rounded.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Rounded.INSTANCE));
    }

    public static ho0 r(ho0 modifier) {
        return new Mod(WindowInsetsPadding_androidKt.navigationBarsPadding(modifier.unwrap()));
    }
}
