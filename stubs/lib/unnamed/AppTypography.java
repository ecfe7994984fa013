/* Replaces a readable alias of material3 Typography (ComposableSingletons bodies); see mn1. */
package unnamed;

public class AppTypography extends TypeScale {
    public final TextStyle bodyStyle;
    public final TextStyle linkStyle;
    public final TextStyle captionStyle;

    AppTypography(TextStyle heading, TextStyle title, TextStyle body, TextStyle link, TextStyle caption) {
        super(heading, title, body);
        this.bodyStyle = body;
        this.linkStyle = link;
        this.captionStyle = caption;
    }
}
