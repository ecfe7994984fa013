/* Replaces the minified runtime Composer interface; every composer the app's Java code gets is an i70. */
package unnamed;

public interface xn {
}
