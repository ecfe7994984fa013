/* Replaces a readable alias of foundation LayoutWeightElement (help screen). */
package unnamed;

public final class WeightModifier extends xh0 {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
