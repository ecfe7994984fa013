/* Replaces a readable alias of material3 LocalTypography (help screen): the same local as on1.a. */
package unnamed;

public final class TypeScaleLocal {
    public static final LocalKey LOCAL = on1.a;

    private TypeScaleLocal() {
    }
}
