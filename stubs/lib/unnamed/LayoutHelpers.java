/*
 * Replaces a readable alias of xe0 (help screen): Arrangement.Top and Start, RectangleShape, materializeModifier
 * and IconButton, the same objects and calls as xe0.
 */
package unnamed;

public final class LayoutHelpers {
    public static final VerticalArrangementSpec ARRANGE_TOP = (VerticalArrangementSpec) xe0.f;
    public static final ad ARRANGE_START = xe0.e;
    public static final s51 RECTANGLE = xe0.p;

    private LayoutHelpers() {
    }

    public static UiModifier materializeModifier(xn composer, ho0 modifier) {
        return (UiModifier) xe0.w(composer, modifier);
    }

    public static void iconButton(int changed, xn composer, kotlin.jvm.functions.Function0 onClick, p60 content, Object a, Object b, Object c,
            boolean enabled) {
        xe0.d(changed, composer, onClick::invoke, content, a, b, c, enabled);
    }
}
