/*
 * Drives ScreenCaptureService against a HubStandIn over its link, with the server URL read from
 * Settings when the service is created. Progress is read from the static
 * ScreenCaptureService.connectionState text and from the JSON messages the phone sends, which
 * hub.poll() hands back one at a time. waitFor repeats a check until it holds. One test covers
 * dropping and relinking, one covers "auto" LAN discovery, and one follows AiSwitch as it stores a
 * stopped flag, pushes it to the hub and refuses box commands while the flag is set.
 */
package com.drarovia.eye

import android.Manifest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.BoxStandIn
import standins.HubStandIn

@RunWith(RobolectricTestRunner::class)
class HubLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hub = HubStandIn()
    /**
     * Lazy, so the controller is built on first use; run() saves the URL before create() so the
     * service starts with it.
     */
    private val service by lazy { Robolectric.buildService(ScreenCaptureService::class.java) }
    private val ai = AiSwitch.INSTANCE

    private fun run(url: String) {
        Settings.saveServerUrl(app, url)
        service.create()
    }

    private fun linked() = waitFor("hub link") { ScreenCaptureService.connectionState == "已连接" }

    private fun fromPhone(): JSONObject {
        var msg: JSONObject? = null
        waitFor("a message from the phone") { msg = hub.poll(); msg != null }
        return msg!!
    }

    @After
    fun stop() {
        service.destroy()
        hub.close()
    }

    @Test
    fun linksTheHubAtTheServerUrlAndSurvivesItGoingAway() {
        run(hub.url)
        linked()
        // The first message after linking carries the stopped flag, which is false while AiSwitch
        // is off.
        assertFalse(fromPhone().getBoolean("stopped"))
        hub.drop()
        waitFor("link lost") { ScreenCaptureService.connectionState == "连不上服务器，稍后重连" }
        linked()
        // links counts every connection the hub accepted: the first one and the reconnect after
        // drop().
        assertEquals(2, hub.links)
    }

    @Test
    fun autoFindsTheHubOnTheLan() {
        run("auto")
        later(0)
        // With the URL "auto" the service shows its LAN-search state before anything is
        // advertised, and it links only after hub.advertise.
        assertEquals("正在局域网里找中枢", ScreenCaptureService.connectionState)
        hub.advertise(app)
        linked()
    }

    @Test
    fun aiSwitchStoresAndPushesTheFlagAndGatesHubCommands() {
        run(hub.url)
        linked()
        fromPhone()
        ai.set(app, true)
        assertTrue(ai.stopped(app))
        assertTrue(fromPhone().getBoolean("stopped"))
        hub.push(JSONObject("""{"id":1,"to":"esp32","type":"tap","x":5,"y":9}"""))
        // While stopped, a box tap gets an error reply that echoes the request id and does not
        // reach the box.
        assertEquals("""{"ok":false,"error":"stopped","id":1}""", fromPhone().toString())
        hub.push(JSONObject("""{"id":2,"to":"display","type":"get"}"""))
        // Display queries still answer while stopped, in line with blocks() letting the display
        // target through.
        assertTrue(fromPhone().run { getBoolean("ok") && getInt("id") == 2 && has("width") && has("touchReady") })
        ai.set(app, false)
        assertFalse(fromPhone().getBoolean("stopped"))
        hub.push(JSONObject("""{"id":3,"to":"esp32","type":"tap","x":5,"y":9}"""))
        // Once unstopped, the same tap gets past the switch and fails only because no box is
        // linked yet.
        assertEquals("box_not_connected", fromPhone().getString("error"))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val box = BoxStandIn(app).apply { bonded(true) }
        // Granting BLUETOOTH_CONNECT and bonding a BoxStandIn lets the service link the box by
        // itself.
        waitFor("box link") { ScreenCaptureService.boxConnected }
        hub.push(JSONObject("""{"id":"c3","to":"esp32","type":"tap","x":120,"y":640}"""))
        assertEquals("""{"ok":true,"id":"c3"}""", fromPhone().toString())
        // The tap coordinates pass through unchanged: y 640 in the hub command arrives as y 640 in
        // the box command.
        assertEquals(640, box.commands.single { it.optString("cmd") == "tap" }.getInt("y"))
        // blocks: box actions on the box, everything for the phone, nothing for display or agent events
        assertTrue(ai.blocks("esp32", "mouse_seq") && ai.blocks("phone", "list"))
        assertFalse(ai.blocks("esp32", "ping") || ai.blocks("display", "tap") || ai.blocks("agent_event", "tap"))
    }
}
