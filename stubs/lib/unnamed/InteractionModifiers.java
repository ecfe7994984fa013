/* Replaces a readable alias of zm0 (help screen): clickable (with its `$default` mask) and background. */
package unnamed;

public final class InteractionModifiers {
    private InteractionModifiers() {
    }

    public static UiModifier clickable(ho0 modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0 onClick, int mask) {
        return (UiModifier) zm0.j(modifier, enabled, onClickLabel, onClick::invoke, mask);
    }

    public static UiModifier background(ho0 modifier, long color, s51 shape) {
        return (UiModifier) zm0.e(modifier, color, shape);
    }
}
