/*
 * Replaces a readable alias of qf (help screen): padding (horizontal+vertical, start/top/end/bottom as qf.O and qf.Q,
 * and horizontal+vertical with a `$default` mask), verticalScroll, rememberScrollState and
 * ColumnScope.AnimatedVisibility with its receiver dropped (nulls stand for the defaulted arguments).
 */
package unnamed

import kotlin.Unit
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp

object LayoutModifiers {
    @JvmStatic
    fun paddingSymmetric(modifier: ho0, horizontal: Float, vertical: Float): UiModifier =
        qf.O(modifier, horizontal, vertical) as UiModifier

    @JvmStatic
    fun paddingDefault(modifier: ho0, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        qf.Q(modifier, start, top, end, bottom, mask) as UiModifier

    @JvmStatic
    fun paddingSymmetricDefault(modifier: ho0, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        Mod(
            modifier.unwrap().padding(
                horizontal = if (mask.given(0)) horizontal.dp else 0.dp,
                vertical = if (mask.given(1)) vertical.dp else 0.dp,
            )
        )

    @JvmStatic
    fun verticalScroll(modifier: ho0, state: ScrollState): UiModifier = Mod(modifier.unwrap().verticalScroll(state))

    @JvmStatic
    fun rememberScrollState(composer: xn): ScrollState {
        lateinit var state: ScrollState
        composer.emit { state = androidx.compose.foundation.rememberScrollState() }
        return state
    }

    @JvmStatic
    fun animatedVisibility(
        visible: Boolean, modifier: ho0?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: q60,
        composer: xn, changed: Int,
    ) {
        val body = scoped<AnimatedVisibilityScope>(content)
        composer.emit {
            AnimatedVisibility(
                visible, ho0.of(modifier), enter ?: (fadeIn() + expandVertically()),
                exit ?: (fadeOut() + shrinkVertically()), label ?: "AnimatedVisibility", body,
            )
        }
    }
}
