/*
 * Checks a reader that turns a bitmap into a JSON array of lines, each with its text under "t" and
 * its box under "b". A white frame with two lines drawn at known baselines is read, and each box
 * is held against the ink bounds that Paint reports for the same text. A reader built on an empty
 * AssetManager must give null.
 */
package com.drarovia.eye

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenOcrTest {
    private val texts = listOf("今天天气很好" to 130, "Hello 2024" to 300)
    private val paint = Paint().apply { textSize = 64f; isAntiAlias = true }
    private val frame = Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // Each y is a baseline, and every line starts at x 60, which is the same offset that is
        // applied to the expected bounds below.
        texts.forEach { (text, y) -> Canvas(this).drawText(text, 60f, y.toFloat(), paint) }
    }

    @Test
    fun readsTheLinesOfAFrameWithTheirBoxes() {
        val lines = ScreenOcr(RuntimeEnvironment.getApplication().assets).read(frame)!!
        assertEquals(texts.size, lines.length())
        texts.forEachIndexed { i, (text, y) ->
            assertEquals(text, lines.getJSONObject(i).getString("t"))
            // the box sits on the ink of the drawn text, within a few pixels
            val ink = Rect().also { paint.getTextBounds(text, 0, text.length, it); it.offset(60, y) }
            val box = lines.getJSONObject(i).getJSONArray("b")
            // "b" is read as left, top, right, bottom, and each edge may miss the ink by at most
            // 12 pixels.
            listOf(ink.left, ink.top, ink.right, ink.bottom).forEachIndexed { k, v -> assertTrue("$text $box", abs(box.getInt(k) - v) <= 12) }
        }
    }

    @Test
    fun givesNullWithoutTheModels() = assertNull(ScreenOcr(AssetManager()).read(frame))
}
