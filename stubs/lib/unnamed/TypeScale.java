/* Replaces a readable alias of material3 Typography (help screen); see mn1 for the styles behind the names. */
package unnamed;

public class TypeScale {
    public final TextStyleSpec headingStyle;
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyStyle;

    TypeScale(TextStyleSpec headingStyle, TextStyleSpec titleStyle, TextStyleSpec bodyStyle) {
        this.headingStyle = headingStyle;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
    }
}
