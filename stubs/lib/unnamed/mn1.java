/*
 * Replaces the minified material3 Typography. Fields follow material3's order a..o (displayLarge..labelSmall);
 * the ones the code reads are c displaySmall, f headlineSmall, g titleLarge, h titleMedium, j bodyLarge,
 * k bodyMedium, l bodySmall, o labelSmall. The readable aliases name: heading = titleMedium, title = titleLarge,
 * body = bodyMedium, link = bodySmall, caption = titleMedium. The constructor takes the six styles ThemeKt gives
 * (mask 14683 leaves displaySmall, headlineSmall, titleMedium, bodyLarge, bodyMedium and labelSmall given).
 */
package unnamed;

import androidx.compose.material3.Typography;

import java.util.Map;
import java.util.WeakHashMap;

public final class mn1 extends AppTypography {
    private static final Map<Typography, mn1> SEEN = new WeakHashMap<>();

    public final Typography real;
    public final dl1 c;
    public final dl1 f;
    public final dl1 g;
    public final dl1 h;
    public final dl1 j;
    public final dl1 k;
    public final dl1 l;
    public final dl1 o;

    public mn1(dl1 displaySmall, dl1 headlineSmall, dl1 titleMedium, dl1 bodyLarge, dl1 bodyMedium, dl1 labelSmall, int mask) {
        this(typography(displaySmall, headlineSmall, titleMedium, bodyLarge, bodyMedium, labelSmall));
    }

    private mn1(Typography t) {
        super(new dl1(t.getTitleMedium()), new dl1(t.getTitleLarge()), new dl1(t.getBodyMedium()),
                new dl1(t.getBodySmall()), new dl1(t.getTitleMedium()));
        real = t;
        c = new dl1(t.getDisplaySmall());
        f = new dl1(t.getHeadlineSmall());
        g = (dl1) titleStyle;
        h = (dl1) headingStyle;
        j = new dl1(t.getBodyLarge());
        k = (dl1) bodyStyle;
        l = (dl1) linkStyle;
        o = new dl1(t.getLabelSmall());
        synchronized (SEEN) {
            SEEN.put(t, this);
        }
    }

    /** The holder of a Typography read from LocalTypography. */
    static mn1 of(Typography t) {
        synchronized (SEEN) {
            mn1 seen = SEEN.get(t);
            if (seen != null) {
                return seen;
            }
        }
        return new mn1(t);
    }

    private static Typography typography(dl1 displaySmall, dl1 headlineSmall, dl1 titleMedium, dl1 bodyLarge, dl1 bodyMedium, dl1 labelSmall) {
        Typography d = new Typography();
        return new Typography(d.getDisplayLarge(), d.getDisplayMedium(), displaySmall.real, d.getHeadlineLarge(),
                d.getHeadlineMedium(), headlineSmall.real, d.getTitleLarge(), titleMedium.real, d.getTitleSmall(),
                bodyLarge.real, bodyMedium.real, d.getBodySmall(), d.getLabelLarge(), d.getLabelMedium(), labelSmall.real);
    }
}
