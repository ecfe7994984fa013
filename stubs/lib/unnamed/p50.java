/* Replaces the minified ui.text FontWeight: h Normal, i Medium, j SemiBold, k Bold. */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class p50 {
    public static final p50 h = new p50(400);
    public static final p50 i = new p50(500);
    public static final p50 j = new p50(600);
    public static final p50 k = new p50(700);

    public final FontWeight real;

    private p50(int weight) {
        this.real = new FontWeight(weight);
    }
}
