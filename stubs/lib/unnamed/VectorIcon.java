/* Replaces a readable alias of ui ImageVector (help screen's chevrons); see ob0. */
package unnamed;

public final class VectorIcon extends ob0 {
    VectorIcon(androidx.compose.ui.graphics.vector.ImageVector real) {
        super(real);
    }
}
