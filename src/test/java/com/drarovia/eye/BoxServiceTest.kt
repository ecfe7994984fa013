package com.drarovia.eye

import android.Manifest
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.BoxStandIn
import standins.HubStandIn

@RunWith(RobolectricTestRunner::class)
class BoxServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hub = HubStandIn()
    private lateinit var box: BoxStandIn
    /**
     * Because the controller is lazy, it is built at its first use in start, after the hub URL is
     * saved and the permission granted.
     */
    private val service by lazy { Robolectric.buildService(ScreenCaptureService::class.java) }

    @Before
    fun start() {
        Settings.saveServerUrl(app, hub.url)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        box = BoxStandIn(app).apply { bonded(true) }
        service.create()
        waitFor("box link") { ScreenCaptureService.boxConnected }
    }

    @After
    fun stop() {
        service.destroy()
        hub.close()
    }

    @Test
    fun boxScreenReadsPauseAndCapsAndPushesSoundAndStatus() {
        // With no screen capture running, the box must show the status that tells the user to
        // start capture in the app.
        waitFor("status") { box.status == "AI 看不到屏幕：打开 App 点「开始」" }
        assertTrue(BoxScreen.hasSound)
        assertFalse(BoxScreen.paused)
        // On connect the service must have sent a sound command with set true.
        assertTrue(box.commands.any { it.optString("cmd") == "sound" && it.getBoolean("set") })
        box.pressPause()
        waitFor("pause event") { BoxScreen.paused }
        BoxScreen.setSound(app, false)
        waitFor("sound off") { !box.sound }
        // setSound(false) must reach the box and then be read back as off by soundOn.
        assertFalse(BoxScreen.soundOn(app))
    }

    @Test
    fun firmwareUpdatesTheBoxOverOta() {
        val image = ("0.7.0\n" + "firmware".repeat(700)).toByteArray()
        val sha = MessageDigest.getInstance("SHA-256").digest(image).joinToString("") { "%02x".format(it) }
        val files = MockWebServer().apply { enqueue(MockResponse.Builder().body(Buffer().write(image)).build()); start() }
        waitFor("box version") { BoxFirmware.boxVersion == "0.6.0" }
        BoxFirmware.debugOffer(BoxFirmware.Latest("0.7.0", image.size, sha, files.url("/fw.bin").toString()))
        assertEquals("有新版 0.7.0，点这里升级（约 2 分钟）", BoxFirmware.status().sub)
        val result = AtomicReference<String?>("running")
        val titles = mutableSetOf<String>()
        BoxFirmware.startUpdate(ScreenCaptureService.boxLink()) { result.set(it) }
        // Every status title seen while waiting is collected so the in-progress title can be
        // checked afterwards; the result leaves running once the update callback fires.
        waitFor("update") { titles += BoxFirmware.status().title; result.get() != "running" }
        // A null result means the update finished without an error message.
        assertNull(result.get())
        assertTrue(titles.any { it.startsWith("盒子固件升级中") })
        assertEquals("0.7.0", box.fw)
        waitFor("box back") { BoxFirmware.boxVersion == "0.7.0" }
        assertEquals(BoxFirmware.Status("盒子固件 0.7.0", "已是最新", false, false), BoxFirmware.status())
        files.close()
    }

    @Test
    fun touchWatchRelinksThreeTimesThenReportsTheMissingTouchDevice() {
        // Eighty seconds covers three relinks 15 s apart plus the report, and the box link stays
        // connected afterwards.
        later(80_000)  // no touch device: relink after 15 s, three times, then report
        assertEquals(3, box.relinks)
        assertTrue(box.touchMissing)
        assertTrue(ScreenCaptureService.boxConnected)
    }
}
