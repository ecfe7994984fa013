/*
 * Replaces a minified merged class: C is Updater.set (write a node property when inserting or changed), y a fixed
 * step between the key and the modifier (nothing to do here), w mutableStateOf, i enumEntries; b caches an icon.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class x00 {
    public static ob0 b;

    private x00() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void C(xn composer, ea setter, Object value) {
        i70 c = (i70) composer;
        Object v = value instanceof gn0 ? ((gn0) value).real
                : value instanceof ux0 ? ((ux0) value).real
                : value instanceof ho0 ? ((ho0) value).unwrap()
                : value;
        androidx.compose.runtime.Composer real = c.real;
        if (real.getInserting() || !java.util.Objects.equals(real.rememberedValue(), v)) {
            real.updateRememberedValue(v);
            real.apply(v, (kotlin.jvm.functions.Function2) setter.real);
        }
        c.sync();
    }

    public static void y(xn composer) {
    }

    public static lq0 w(Object value) {
        return new MutableValue(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static w00 i(Enum<?>[] values) {
        return new w00(values);
    }
}
