/* Replaces a readable alias of kotlin.Pair as the help screen reads it: first is question, second answer. */
package unnamed;

public class FaqItem {
    public final Object question;
    public final Object answer;

    FaqItem(Object question, Object answer) {
        this.question = question;
        this.answer = answer;
    }
}
