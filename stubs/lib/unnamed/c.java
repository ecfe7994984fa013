/*
 * Replaces a minified merged class: the lambda group behind Arrangement.spacedBy's alignment (tag 3, Start) and
 * m, the thrower of an exhaustive `when` that found no branch.
 */
package unnamed;

public final class c {
    final byte tag;

    public c(byte tag) {
        this.tag = tag;
    }

    public static void m() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
