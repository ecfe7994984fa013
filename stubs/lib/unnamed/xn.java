/* Replaces the minified runtime Composer interface; every composer the decompiled code gets is an i70. */
package unnamed;

public interface xn {
}
