/*
 * Replaces the minified ui.window DialogProperties: the consent dialog's properties (4 = securePolicy defaulted),
 * a dialog neither back nor a tap outside dismisses.
 */
package unnamed

import kotlin.Unit
import androidx.compose.ui.window.DialogProperties

class tu(mask: Int) {
    @JvmField val real = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
}
