/*
 * Takes a screenshot that callers may read pixel by pixel, compress and recycle: a software ARGB_8888
 * bitmap owned by the caller.
 */
package online.selvador.phone.driver

import android.app.UiAutomation
import android.graphics.Bitmap

fun takeReadableScreenshot(automation: UiAutomation): Bitmap {
    val shot = automation.takeScreenshot()
        ?: throw DriverException("SCREENSHOT_UNAVAILABLE", "The system returned no screenshot")
    if (shot.config == Bitmap.Config.ARGB_8888 && shot.isMutable) return shot
    // Hardware bitmaps can't be read pixel by pixel, so they are copied into memory first.
    val copy = shot.copy(Bitmap.Config.ARGB_8888, true)
        ?: throw DriverException("SCREENSHOT_UNAVAILABLE", "The screenshot could not be copied")
    shot.recycle()
    return copy
}
