/* Replaces a readable alias of ui.text TextStyle (help screen): holds the real style. */
package unnamed;

public class TextStyleSpec {
    public final androidx.compose.ui.text.TextStyle real;

    TextStyleSpec(androidx.compose.ui.text.TextStyle real) {
        this.real = real;
    }
}
