/*
 * Replaces the minified ui-graphics vector PathBuilder: i moveTo, g lineTo, h lineToRelative, e/f horizontal
 * line (absolute/relative), m/n vertical line, c/d curve, j/k reflective curve, b close; a is the node list.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public class a90 {
    final PathBuilder real = new PathBuilder();
    public final List<?> a = real.getNodes();

    public a90(byte tag) {
    }

    public void i(float x, float y) {
        real.moveTo(x, y);
    }

    public void g(float x, float y) {
        real.lineTo(x, y);
    }

    public void h(float dx, float dy) {
        real.lineToRelative(dx, dy);
    }

    public void e(float x) {
        real.horizontalLineTo(x);
    }

    public void f(float dx) {
        real.horizontalLineToRelative(dx);
    }

    public void m(float y) {
        real.verticalLineTo(y);
    }

    public void n(float dy) {
        real.verticalLineToRelative(dy);
    }

    public void c(float x1, float y1, float x2, float y2, float x3, float y3) {
        real.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void j(float x1, float y1, float x2, float y2) {
        real.reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void k(float dx1, float dy1, float dx2, float dy2) {
        real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void b() {
        real.close();
    }
}
