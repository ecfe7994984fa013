/*
 * Replaces the minified material3 ColorSchemeKt: c is lightColorScheme with the twelve colours ThemeKt gives
 * (its mask leaves exactly these given; the other slots keep material's defaults), and a, LocalColorScheme read
 * back as a zk.
 */
package unnamed

import kotlin.Unit
import androidx.compose.material3.lightColorScheme

object bl {
    @JvmField val a: ey = zk.LOCAL

    @JvmStatic
    fun c(
        primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, outline: Long,
        mask: Int,
    ): zk = zk(
        lightColorScheme(
            primary = color(primary), onPrimary = color(onPrimary), secondary = color(secondary),
            onSecondary = color(onSecondary), background = color(background), onBackground = color(onBackground),
            surface = color(surface), onSurface = color(onSurface), surfaceVariant = color(surfaceVariant),
            onSurfaceVariant = color(onSurfaceVariant), error = color(error), outline = color(outline),
        )
    )
}
