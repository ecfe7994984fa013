/* Replaces the minified kotlin.jvm.internal.DefaultConstructorMarker (a parameter type only). */
package unnamed;

public final class js {
    private js() {
    }
}
