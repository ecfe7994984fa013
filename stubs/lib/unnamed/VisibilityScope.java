/* Replaces a readable alias of animation AnimatedVisibilityScope. */
package unnamed;

public interface VisibilityScope extends pb {
}
