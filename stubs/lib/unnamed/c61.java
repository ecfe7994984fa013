/* Replaces the minified foundation RowScope: a receiver the Java bodies only null-check (see nl). */
package unnamed;

public interface c61 {
}
