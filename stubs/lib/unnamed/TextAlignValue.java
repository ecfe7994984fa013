/* Replaces a readable alias of ui.text TextAlign (boxed, help screen's footer); see nh1 for the values. */
package unnamed;

public final class TextAlignValue extends nh1 {
    public TextAlignValue(int value) {
        super(value);
    }
}
