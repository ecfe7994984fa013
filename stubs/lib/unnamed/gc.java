/* Replaces the minified ui-text AnnotatedString (plain text). */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class gc {
    final AnnotatedString real;

    public gc(String text) {
        this.real = new AnnotatedString(text, java.util.Collections.emptyList());
    }
}
