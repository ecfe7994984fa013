/* Replaces a readable alias of the ui Modifier interface (help screen). */
package unnamed;

public interface UiModifier extends ho0 {
}
