/* Replaces the minified kotlin.enums.EnumEntries: an enum's constants as a read-only list. */
package unnamed;

import java.util.AbstractList;

public final class w00 extends AbstractList<Object> {
    private final Enum<?>[] values;

    w00(Enum<?>[] values) {
        this.values = values.clone();
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
