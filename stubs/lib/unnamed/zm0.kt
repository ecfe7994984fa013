/*
 * Replaces a minified merged class: e is background(color, shape), d background(brush), j clickable with its
 * `$default` mask.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable

object zm0 {
    @JvmStatic fun e(modifier: ho0, color: Long, shape: s51): ho0 = Mod(modifier.unwrap().background(color(color), shape.real))

    @JvmStatic fun d(modifier: ho0, brush: nj0): ho0 = Mod(modifier.unwrap().background(brush.real))

    /** Mask bit 0 defaults enabled (true), bit 1 the click label. */
    @JvmStatic fun j(modifier: ho0, enabled: Boolean, onClickLabel: String?, onClick: a60, mask: Int): ho0 =
        Mod(
            modifier.unwrap().clickable(
                enabled = if (mask.given(0)) enabled else true,
                onClickLabel = if (mask.given(1)) onClickLabel else null,
            ) { onClick.invoke() }
        )
}
