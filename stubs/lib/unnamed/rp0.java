/* Replaces the minified runtime MutableIntState interface (a declared type; mw0 implements it). */
package unnamed;

public interface rp0 {
}
