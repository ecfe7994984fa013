/* Replaces the minified androidx.activity SystemBarStyle, built as SystemBarStyle.auto. */
package unnamed

import kotlin.Unit
import androidx.activity.SystemBarStyle

class ng1(lightScrim: Int, darkScrim: Int, detectDarkMode: l60) {
    @JvmField
    val real: SystemBarStyle = SystemBarStyle.auto(lightScrim, darkScrim) { detectDarkMode.invoke(it) as Boolean }
}
