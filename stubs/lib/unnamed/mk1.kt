/*
 * Replaces the minified material3 Text(String, …): b takes the arguments as the app's Java code passes them and
 * applies the `$default` mask in material3's parameter order (text 0, modifier 1, color 2, autoSize 3,
 * fontSize 4, fontStyle 5, fontWeight 6, fontFamily 7, letterSpacing 8, textDecoration 9, textAlign 10,
 * lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15, onTextLayout 16, style 17).
 */
package unnamed

import kotlin.Unit
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object mk1 {
    @JvmStatic
    fun b(
        text: String, modifier: ho0?, color: Long, fontSize: Long, fontWeight: p50?, letterSpacing: Long,
        textAlign: nh1?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleSpec?, composer: xn, changed: Int, changed1: Int, default: Int,
    ) {
        composer.emit {
            Text(
                text,
                modifier = ho0.of(if (default.given(1)) modifier else null),
                color = if (default.given(2)) color(color) else Color.Unspecified,
                fontSize = if (default.given(4)) textUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = if (default.given(6)) fontWeight?.real else null,
                letterSpacing = if (default.given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (default.given(10)) align(textAlign) else TextAlign.Unspecified,
                lineHeight = if (default.given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (default.given(12)) overflow(overflow) else TextOverflow.Clip,
                softWrap = if (default.given(13)) softWrap else true,
                maxLines = if (default.given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (default.given(15)) minLines else 1,
                style = if (default.given(17) && style != null) style.real else LocalTextStyle.current,
            )
        }
    }

    internal fun align(value: nh1?): TextAlign = when (value?.value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    internal fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
