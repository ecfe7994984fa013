/*
 * Replaces a readable alias of qt1 (help screen): rememberComposableLambda is qt1.C, systemBarsPadding foundation's
 * Modifier.systemBarsPadding().
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static bn rememberComposableLambda(int key, Object block, xn composer) {
        return qt1.C(key, block, composer);
    }

    public static UiModifier systemBarsPadding(ho0 modifier) {
        return new Mod(WindowInsetsPadding_androidKt.systemBarsPadding(modifier.unwrap()));
    }
}
