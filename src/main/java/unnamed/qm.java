/* The app's merged RowScope contents of buttons; the untagged constructor is PrimaryButton's label. */
package unnamed;

import com.drarovia.eye.ui.ComponentsKt;

public final class qm implements q60 {
    private final boolean loading;
    private final String text;

    public qm(boolean loading, String text) {
        this.loading = loading;
        this.text = text;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        return ComponentsKt.PrimaryButtonLabel(text, loading, (c61) scope, (xn) composer, ((Integer) changed).intValue());
    }
}
