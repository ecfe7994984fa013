/*
 * Replaces the minified ui.text TextStyle: the constructor ThemeKt builds its styles with (font size, weight and
 * line height as the `$default` mask gives them) and a, TextStyle.copy with its mask (colour, size, weight).
 */
package unnamed

import kotlin.Unit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.TextStyle as RealTextStyle

class dl1 internal constructor(real: RealTextStyle) : TextStyle(real) {
    constructor(
        color: Long, fontSize: Long, fontWeight: p50?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int,
    ) : this(
        RealTextStyle(
            color = if (mask.given(0)) color(color) else Color.Unspecified,
            fontSize = if (mask.given(1)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (mask.given(2)) fontWeight?.real else null,
            letterSpacing = if (mask.given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            lineHeight = if (mask.given(17)) textUnit(lineHeight) else TextUnit.Unspecified,
        )
    )

    companion object {
        @JvmStatic
        fun a(
            base: TextStyleSpec, color: Long, fontSize: Long, fontWeight: p50?, fontStyle: Any?, letterSpacing: Long,
            background: Long, decoration: Any?, mask: Int,
        ): dl1 = dl1(
            base.real.copy(
                color = if (mask.given(0)) color(color) else base.real.color,
                fontSize = if (mask.given(1)) textUnit(fontSize) else base.real.fontSize,
                fontWeight = if (mask.given(2)) fontWeight?.real else base.real.fontWeight,
            )
        )
    }
}
