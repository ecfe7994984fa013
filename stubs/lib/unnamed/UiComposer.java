/* Replaces a readable alias of the runtime Composer interface (help screen). */
package unnamed;

public interface UiComposer extends xn {
}
