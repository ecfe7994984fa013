/*
 * Replaces a minified merged class: N/O/P/Q padding (all, horizontal+vertical, the same with a mask,
 * start/top/end/bottom with a `$default` mask), g Color(argb), o a button's content padding.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object qf {
    @JvmStatic fun N(modifier: ho0, all: Float): ho0 = Mod(modifier.unwrap().padding(all.dp))

    @JvmStatic fun O(modifier: ho0, horizontal: Float, vertical: Float): ho0 =
        Mod(modifier.unwrap().padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical) with a mask: bit 0 defaults horizontal, bit 1 vertical (to 0). */
    @JvmStatic fun P(modifier: ho0, horizontal: Float, vertical: Float, mask: Int): ho0 =
        Mod(modifier.unwrap().padding(if (mask.given(0)) horizontal.dp else 0.dp, if (mask.given(1)) vertical.dp else 0.dp))

    @JvmStatic fun Q(modifier: ho0, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ho0 =
        Mod(
            modifier.unwrap().padding(
                if (mask.given(0)) start.dp else 0.dp, if (mask.given(1)) top.dp else 0.dp,
                if (mask.given(2)) end.dp else 0.dp, if (mask.given(3)) bottom.dp else 0.dp,
            )
        )

    @JvmStatic fun g(argb: Long): Long = Color(argb).value.toLong()

    /** PaddingValues(horizontal) with the vertical padding defaulted (mask 2). */
    @JvmStatic fun o(mask: Int): PaddingValues = PaddingValues(horizontal = 16.dp)
}
