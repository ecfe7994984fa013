/* Replaces a readable alias of foundation ColumnScope. */
package unnamed;

public interface ColumnScope extends ml {
}
