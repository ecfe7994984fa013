/* Replaces the minified ui MeasurePolicy (the box policy of wf.c); the column and row policies extend it. */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public class gn0 {
    public final MeasurePolicy real;

    gn0(MeasurePolicy real) {
        this.real = real;
    }
}
