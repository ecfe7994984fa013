/* Replaces the minified kotlin.reflect.KFunction, a marker the function references are cast to. */
package unnamed;

public interface zf0 {
}
