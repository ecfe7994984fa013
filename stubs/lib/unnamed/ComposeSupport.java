/*
 * Replaces a readable alias of qt1 (help screen): rememberComposableLambda is qt1.C, systemBarsPadding qt1.F.
 */
package unnamed;


public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static bn rememberComposableLambda(int key, Object block, xn composer) {
        return qt1.C(key, block, composer);
    }

    public static UiModifier systemBarsPadding(ho0 modifier) {
        return (UiModifier) qt1.F(modifier);
    }
}
