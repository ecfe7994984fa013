/* Replaces a readable alias of ui-graphics SolidColor (help screen's chevron fill); see od1. */
package unnamed;

public final class SolidBrush extends od1 {
    public SolidBrush(long color) {
        super(color);
    }
}
