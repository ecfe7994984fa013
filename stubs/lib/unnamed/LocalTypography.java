/* Replaces a readable alias of material3's LocalTypography: the same local as on1.a. */
package unnamed;

public final class LocalTypography {
    public static final LocalKey INSTANCE = on1.a;

    private LocalTypography() {
    }
}
