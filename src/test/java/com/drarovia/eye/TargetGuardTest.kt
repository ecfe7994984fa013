/*
 * Tests TargetGuard's two checks that a tap planned on one screen still meets the same target.
 * compareUi looks at the node under the tap point in the plan's UI JSON and in the current one.
 * comparePixels compares two bitmaps around the point. Each gives a JSONObject with a verdict and,
 * when something differs, a reason or a detail.
 */
package com.drarovia.eye

import android.graphics.Bitmap
import android.graphics.Color
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TargetGuardTest {
    private fun ui(pkg: String, vararg nodes: String) = JSONObject("""{"pkg":"$pkg","nodes":[${nodes.joinToString()}]}""")
    /**
     * A node carries its text under "t", its bounds as left, top, right, bottom under "b", and a
     * flag string under "f", which is "c" by default.
     */
    private fun node(text: String, l: Int, t: Int, r: Int, b: Int, f: String = "c") = """{"t":"$text","b":[$l,$t,$r,$b],"f":"$f"}"""

    @Test
    fun comparesTheNodeAtThePoint() {
        val plan = ui("chat", node("Inbox 3", 0, 0, 100, 50), node("Send", 10, 10, 40, 40))
        assertEquals("same", TargetGuard.compareUi(plan, ui("chat", node("Send", 12, 11, 42, 41)), 20, 20)!!.getString("verdict"))
        // The point (80, 45) lies only in the Inbox node, so a count in its text going from 3 to
        // 12 still gives "same".
        assertEquals("same", TargetGuard.compareUi(plan, ui("chat", node("Inbox 12", 0, 0, 100, 50)), 80, 45)!!.getString("verdict"))
        val moved = TargetGuard.compareUi(plan, ui("chat", node("Delete", 10, 10, 40, 40)), 20, 20)!!
        assertEquals("Send→Delete", moved.getString("detail"))
        // A different package gives the reason "app" even when the node under the point is
        // identical.
        assertEquals("app", TargetGuard.compareUi(plan, ui("mail", node("Send", 10, 10, 40, 40)), 20, 20)!!.getString("reason"))
        // When no node lies under the point, the detail shows 无 as the new side.
        assertEquals("Send→无", TargetGuard.compareUi(plan, ui("chat"), 20, 20)!!.getString("detail"))
        // a plain static node ("s") or a blank one without an action flag is no target: pixels decide
        assertNull(TargetGuard.compareUi(ui("chat", node("Title", 0, 0, 100, 50, "ds"), node("", 0, 0, 100, 50, "d")), plan, 20, 20))
        // A node with no text is judged by where it sits. Moved 10 px on both axes it is "same",
        // but moved 20 px across it is "changed".
        val iconPlan = ui("chat", node("", 10, 10, 40, 40, "k"))
        assertEquals("same", TargetGuard.compareUi(iconPlan, ui("chat", node("", 20, 20, 50, 50, "k")), 25, 25)!!.getString("verdict"))
        assertEquals("changed", TargetGuard.compareUi(iconPlan, ui("chat", node("", 30, 10, 60, 40, "k")), 35, 25)!!.getString("verdict"))
    }

    private fun screen(color: Int, w: Int = 200, h: Int = 200) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun comparesThePixelsAroundThePoint() {
        val plan = screen(Color.rgb(200, 180, 40))
        assertEquals("same", TargetGuard.comparePixels(plan, screen(Color.rgb(200, 180, 40)), 100, 100).getString("verdict"))
        // A current bitmap half as wide as the plan gives the reason "size" before any pixel is
        // compared.
        assertEquals("size", TargetGuard.comparePixels(plan, screen(Color.WHITE, 100), 100, 100).getString("reason"))
        val outside = TargetGuard.comparePixels(plan, screen(Color.WHITE), 300, 300)
        assertEquals("unknown", outside.getString("verdict"))
        assertEquals("pixels", TargetGuard.comparePixels(plan, screen(Color.WHITE), 100, 100).getString("reason"))
        // rgb(80, 72, 16) is the plan colour scaled by 0.4 (200 × 0.4 = 80, 180 × 0.4 = 72, 40 ×
        // 0.4 = 16), and this darkening is reported as "overlay" rather than as plain "pixels".
        assertEquals("overlay", TargetGuard.comparePixels(plan, screen(Color.rgb(80, 72, 16)), 100, 100).getString("reason"))
        // at the corner only the part of the window inside the bitmap counts
        val corner = screen(Color.rgb(200, 180, 40)).apply { setPixel(0, 0, Color.BLACK) }
        assertEquals("same", TargetGuard.comparePixels(plan, corner, 0, 0).getString("verdict"))
    }
}
