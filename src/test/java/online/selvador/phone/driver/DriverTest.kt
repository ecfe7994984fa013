/*
 * Exercises the screen driver's pieces against an activity split into a red view above a blue
 * "Send now" button, captured through the instrumentation's UiAutomation. FrameStore keeps
 * captured frames under an id and later checks that the area at a tap point is unchanged, throwing
 * DriverException when it is not. ScreenFingerprint hashes a capture into bands, SelectorSpec
 * matches both live nodes and IndexedNode snapshots, and the layer comparators order windows.
 * After any change, the main looper must be idled before the next capture so that the change is
 * drawn.
 */
package online.selvador.phone.driver

import android.app.Activity
import android.app.UiAutomation
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityWindowInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.uiautomator.util.Traces
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DriverTest {
    private lateinit var upper: View
    private lateinit var lower: Button
    private lateinit var ui: UiAutomation

    @Before
    fun screen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        upper = View(activity).apply { setBackgroundColor(Color.RED) }
        lower = Button(activity).apply { text = "Send now"; isAllCaps = false; setBackgroundColor(Color.BLUE) }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Both children get height 0 and weight 1, so each fills half the window.
            addView(upper, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(lower, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        // Idling lets layout and drawing finish, so that the first capture sees both colours.
        shadowOf(Looper.getMainLooper()).idle()
        ui = InstrumentationRegistry.getInstrumentation().uiAutomation
    }

    private fun repaint(view: View, color: Int) {
        view.setBackgroundColor(color)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a one-pixel Area at the view's centre in window coordinates, with both corners on the
     * same point.
     */
    private fun centre(view: View): FrameStore.Area {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        return FrameStore.Area(x, y, x, y)
    }

    @Test
    fun staleTargetGuardPassesUnchangedTilesAndRejectsChangedOnes() {
        val store = FrameStore(ui) { 0 }
        val id = store.keep(store.capture(), store.capture())
        store.verify(id, centre(lower), false, null)
        repaint(lower, Color.GREEN)
        // The upper view did not change, so a tap there still passes even though the button below
        // was repainted.
        store.verify(id, centre(upper), false, null)
        val e = assertThrows(DriverException::class.java) { store.verify(id, centre(lower), false, null) }
        assertEquals("STALE_TARGET", e.code)
        // strict mode also watches the anchor: an unchanged target with a changed anchor is rejected
        assertThrows(DriverException::class.java) { store.verify(id, centre(upper), true, centre(lower)) }
    }

    @Test
    fun statusBarBandFirstRowAndFrameEviction() {
        // The lambda's 50 sets the height of the status-bar band. As the checks below show, rows
        // under 50 cannot be verified.
        val store = FrameStore(ui) { 50 }
        val image = store.keepWithImage(80, emptySet())
        assertNotNull(image.jpeg)
        // Passing the digest of an image the caller already has makes the store leave out the
        // JPEG.
        assertNull(store.keepWithImage(80, setOf(image.digest)).jpeg)
        // row 50 is the first hashed row, so a tap on it is verifiable; row 49 lies in the band
        store.verify(image.frameId, FrameStore.Area(10, 50, 10, 50), false, null)
        val band = assertThrows(DriverException::class.java) {
            store.verify(image.frameId, FrameStore.Area(10, 49, 10, 49), false, null)
        }
        assertTrue(band.message!!.contains("status bar"))
        // Seven more kept frames push the first one out, so its id then fails with "is gone".
        repeat(7) { store.keep(store.capture(), store.capture()) }
        val gone = assertThrows(DriverException::class.java) { store.verify(image.frameId, centre(lower), false, null) }
        assertTrue(gone.message!!.contains("is gone"))
    }

    @Test
    fun fingerprintsTellWhichBandsChanged() {
        val prints = ScreenFingerprint()
        val before = prints.capture(ui, false)
        // With false the capture carries no bitmap, but the fingerprint is the same as with true.
        assertNull(before.bitmap)
        assertEquals(before.fingerprint, prints.capture(ui, true).fingerprint)
        // With no earlier fingerprint to compare against, all 16 bands count as changed.
        assertEquals((0 until 16).toList(), before.fingerprint.changedBands(null))
        repaint(upper, Color.YELLOW)
        val changed = prints.capture(ui, false).fingerprint.changedBands(before.fingerprint)
        // The upper view covers the top half, which is bands 0 to 7 of 16, so band 4 changes while
        // band 15, over the button, does not.
        assertTrue(changed.contains(4))
        assertFalse(changed.contains(15))
    }

    @Test
    fun selectorMatchesLiveNodesAndSnapshotNodes() {
        // A JSON null for "checked" parses to a null field, and the spec still matches the button.
        val spec = SelectorSpec.fromJson(JSONObject("""{"text_contains":"Send","clickable":true,"checked":null}"""))
        assertNull(spec.checked)
        assertTrue(spec.matches(lower.createAccessibilityNodeInfo()))
        // "text" needs the whole text to match, so "Send" does not match "Send now".
        assertFalse(SelectorSpec.fromJson(JSONObject("""{"text":"Send"}""")).matches(lower.createAccessibilityNodeInfo()))
        val node = IndexedNode("app:id/send", "Order 42", "", "android.widget.Button",
            true, true, false, false, false, true, true, false, false, false, false)
        assertTrue(SelectorSpec.fromJson(JSONObject("""{"text_regex":"\\d+","resource_id_contains":"send"}""")).matches(node))
        // Requiring enabled false rejects this node, because its enabled field is true.
        assertFalse(SelectorSpec.fromJson(JSONObject("""{"text_regex":"\\d+","enabled":false}""")).matches(node))
        assertThrows(IllegalArgumentException::class.java) { SelectorSpec.fromJson(JSONObject("""{"index":-1}""")) }
    }

    @Test
    fun windowsOrderTopmostFirstAndTraceSectionsClose() {
        val windows = listOf(1, 5, 3).map { AccessibilityWindowInfo.obtain().apply { setLayer(it) } }
        // Both comparators sort by layer from highest to lowest, so the topmost window comes
        // first.
        assertEquals(listOf(5, 3, 1), windows.sortedWith(ForEachRootLayerComparator()).map { it.layer })
        assertEquals(listOf(5, 3, 1), windows.sortedWith(SnapshotLockedLayerComparator()).map { it.layer })
        // Traces.trace gives a Closeable, and use ends the section when the block ends.
        Traces.trace("tap").use { assertEquals("tap", ShadowTrace.getCurrentSections().peekLast()) }
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
        assertTrue(ShadowTrace.getPreviousSections().contains("tap"))
    }
}
