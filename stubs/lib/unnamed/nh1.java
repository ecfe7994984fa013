/* Replaces the minified ui.text TextAlign (boxed): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
package unnamed;

public class nh1 {
    final int value;

    public nh1(int value) {
        this.value = value;
    }
}
