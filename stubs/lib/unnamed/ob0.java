/* Replaces the minified ui ImageVector: holds the real vector. */
package unnamed;

public class ob0 {
    public final androidx.compose.ui.graphics.vector.ImageVector real;

    public ob0(androidx.compose.ui.graphics.vector.ImageVector real) {
        this.real = real;
    }
}
