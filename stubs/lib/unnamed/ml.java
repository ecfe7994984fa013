/* Replaces the minified foundation ColumnScope: a receiver the Java bodies only null-check (see nl). */
package unnamed;

public interface ml {
}
