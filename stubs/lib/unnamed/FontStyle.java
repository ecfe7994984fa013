/* Replaces a readable alias whose Normal goes in Text's font weight slot: FontWeight.Normal (p50.h). */
package unnamed;

public final class FontStyle {
    public static final p50 Normal = p50.h;

    private FontStyle() {
    }
}
