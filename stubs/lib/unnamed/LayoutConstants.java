/* Replaces a readable alias of v3 (help screen): the same node setters and Alignment constants. */
package unnamed;

public final class LayoutConstants {
    public static final NodeUpdater SET_MODIFIER = v3.A;
    public static final NodeUpdater SET_LOCAL_MAP = v3.B;
    public static final NodeUpdater SET_MEASURE_POLICY = v3.C;
    public static final NodeUpdater SET_KEY_HASH = v3.D;
    public static final HorizontalAlignSpec ALIGN_START = v3.s;
    public static final VerticalAlignSpec ALIGN_CENTER_VERTICALLY = v3.q;

    private LayoutConstants() {
    }
}
