/* Replaces a minified merged class of Kotlin's StringsKt: k0 isBlank, z0 trim. */
package unnamed;

import kotlin.text.StringsKt;

public final class ve1 {
    private ve1() {
    }

    public static boolean k0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
