/* Replaces a readable alias of foundation RowScope. */
package unnamed;

public interface RowScope extends c61 {
}
