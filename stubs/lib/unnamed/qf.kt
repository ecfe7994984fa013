/*
 * Replaces a minified merged class: R rememberScrollState and Z verticalScroll, c AnimatedVisibility in a column
 * (its default fade and expand), N/O/P/Q padding (all, horizontal+vertical, the same with a mask,
 * start/top/end/bottom with a `$default` mask), g Color(argb), o a button's content padding, and a, material3's
 * AlertDialog with its mask in material3's order (onDismissRequest 0, confirmButton 1, modifier 2,
 * dismissButton 3, icon 4, title 5, text 6, shape 7, containerColor 8, iconContentColor 9, titleContentColor 10,
 * textContentColor 11, tonalElevation 12, properties 13).
 */
package unnamed

import kotlin.Unit
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object qf {
    @JvmStatic fun R(composer: xn): ScrollState = composer.compute { rememberScrollState() }

    @JvmStatic fun Z(modifier: ho0, state: ScrollState): ho0 = Mod(modifier.unwrap().verticalScroll(state))

    @JvmStatic
    fun c(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: q60, composer: xn, changed: Int) {
        val body = scoped<AnimatedVisibilityScope>(content)
        composer.emit {
            AnimatedVisibility(visible, enter = fadeIn() + expandVertically(), exit = fadeOut() + shrinkVertically(), content = body)
        }
    }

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

    @JvmStatic
    fun a(
        onDismissRequest: a60, confirmButton: p60, modifier: ho0?, dismissButton: p60?, title: p60?, text: p60?,
        shape: s51?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: tu?, composer: xn, changed: Int, changed1: Int, mask: Int,
    ) {
        val confirm = content(confirmButton)
        val dismiss = dismissButton?.takeIf { mask.given(3) }?.let { content(it) }
        val titleSlot = title?.takeIf { mask.given(5) }?.let { content(it) }
        val textSlot = text?.takeIf { mask.given(6) }?.let { content(it) }
        composer.emit {
            AlertDialog(
                onDismissRequest = { onDismissRequest.invoke() },
                confirmButton = confirm,
                modifier = ho0.of(if (mask.given(2)) modifier else null),
                dismissButton = dismiss,
                title = titleSlot,
                text = textSlot,
                shape = if (mask.given(7) && shape != null) shape.real else AlertDialogDefaults.shape,
                containerColor = if (mask.given(8)) color(containerColor) else AlertDialogDefaults.containerColor,
                properties = if (mask.given(13) && properties != null) properties.real else DialogProperties(),
            )
        }
    }
}
