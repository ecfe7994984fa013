/* Replaces the minified type of material3's ButtonDefaults object (vh.a), read into an unused local. */
package unnamed;

public final class xv0 {
    xv0() {
    }
}
