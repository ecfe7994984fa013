/*
 * Replaces a readable alias of qf (help screen): padding (horizontal+vertical, start/top/end/bottom, and
 * horizontal+vertical with a `$default` mask), verticalScroll, rememberScrollState and ColumnScope.AnimatedVisibility
 * with its receiver dropped (nulls stand for the defaulted arguments).
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.ScrollState

object LayoutModifiers {
    @JvmStatic
    fun paddingSymmetric(modifier: ho0, horizontal: Float, vertical: Float): UiModifier =
        qf.O(modifier, horizontal, vertical) as UiModifier

    @JvmStatic
    fun paddingDefault(modifier: ho0, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        qf.Q(modifier, start, top, end, bottom, mask) as UiModifier

    @JvmStatic
    fun paddingSymmetricDefault(modifier: ho0, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        qf.P(modifier, horizontal, vertical, mask) as UiModifier

    @JvmStatic
    fun verticalScroll(modifier: ho0, state: ScrollState): UiModifier = qf.Z(modifier, state) as UiModifier

    @JvmStatic
    fun rememberScrollState(composer: xn): ScrollState = qf.R(composer)

    @JvmStatic
    fun animatedVisibility(
        visible: Boolean, modifier: ho0?, enter: Any?, exit: Any?, label: String?, content: q60, composer: xn, changed: Int,
    ) = qf.c(visible, modifier, enter, exit, label, content, composer, changed)
}
