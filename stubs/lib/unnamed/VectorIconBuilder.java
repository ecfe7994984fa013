/* Replaces a readable alias of ui ImageVector.Builder (help screen's chevrons); see nb0. */
package unnamed;

import java.util.List;

public final class VectorIconBuilder extends nb0 {
    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask);
    }

    public static void addPath(nb0 builder, List<?> pathData, od1 fill) {
        nb0.a(builder, pathData, fill);
    }

    public VectorIcon build() {
        return new VectorIcon(b().real);
    }
}
