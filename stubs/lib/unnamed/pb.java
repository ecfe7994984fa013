/* Replaces the minified animation AnimatedVisibilityScope: a receiver the Java bodies only null-check (see nl). */
package unnamed;

public interface pb {
}
