/* Replaces a readable alias of the type of Composer.Empty. */
package unnamed;

public class EmptySentinel {
    EmptySentinel() {
    }
}
