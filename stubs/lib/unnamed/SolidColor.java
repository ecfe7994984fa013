/* Replaces a readable alias of ui-graphics SolidColor (ComposableSingletons bodies). */
package unnamed;

public final class SolidColor extends od1 {
    public SolidColor(long color) {
        super(color);
    }
}
