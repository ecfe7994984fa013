/* Replaces a readable alias of kotlin.Pair as the help screen builds it (two strings); the same pair as FaqItem. */
package unnamed;

public final class StringPair extends FaqItem {
    public StringPair(String first, String second) {
        super(first, second);
    }
}
