/*
 * Pixel comparisons of two same-sized screenshots inside one window: the share of pixels that
 * changed, and the share that a dimming overlay (a dialog's scrim) now covers. The window is clipped
 * to the bitmap; a window wholly outside it has no ratio.
 */
package com.drarovia.eye

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

object Frames {
    fun changedRatio(plan: Bitmap, current: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Double? {
        val window = clip(plan, left, top, right, bottom) ?: return null
        return share(plan, current, window) { a, b -> a != b }
    }

    fun overlayRatio(plan: Bitmap, current: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Double {
        val window = clip(plan, left, top, right, bottom) ?: return 0.0
        return share(plan, current, window, ::dimmed)
    }

    // Under a scrim every channel gets darker (or stays black); content that was redrawn does not.
    private fun dimmed(plan: Int, current: Int): Boolean =
        Color.red(current) <= Color.red(plan) && Color.green(current) <= Color.green(plan) &&
            Color.blue(current) <= Color.blue(plan) && (current != plan || plan or -0x1000000 == Color.BLACK)

    private fun clip(bitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Rect? {
        val window = Rect(left, top, right, bottom)
        return if (window.intersect(0, 0, bitmap.width, bitmap.height)) window else null
    }

    private fun share(plan: Bitmap, current: Bitmap, window: Rect, counts: (Int, Int) -> Boolean): Double {
        val size = window.width() * window.height()
        val planPixels = IntArray(size)
        val currentPixels = IntArray(size)
        plan.getPixels(planPixels, 0, window.width(), window.left, window.top, window.width(), window.height())
        current.getPixels(currentPixels, 0, window.width(), window.left, window.top, window.width(), window.height())
        return (0 until size).count { counts(planPixels[it], currentPixels[it]) }.toDouble() / size
    }
}
