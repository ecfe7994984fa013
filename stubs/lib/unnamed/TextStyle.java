/* Replaces a readable alias of ui.text TextStyle (ComposableSingletons bodies). */
package unnamed;

public class TextStyle extends TextStyleSpec {
    TextStyle(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
