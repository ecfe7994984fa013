/* Replaces a readable alias of ui ImageVector (ComposableSingletons bodies). */
package unnamed;

public final class ImageVector extends ob0 {
    ImageVector(androidx.compose.ui.graphics.vector.ImageVector real) {
        super(real);
    }
}
