/*
 * Tests the state builders behind the main screens: MainScreensKt.homeState and mineState,
 * AppUpdate.check and LegacyApp. homeState reads Settings, the cloud account, the Bluetooth
 * permission and bond, and the static ScreenCaptureService link fields. Each test therefore sets
 * those up and calls it again after every change. The cloud block covers sign-in and the first
 * setup step. The hub block runs a real ScreenCaptureService with a bonded box and checks the
 * connection, pause, and when the setup guide stops showing.
 */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.BoxStandIn
import standins.Cloud
import standins.HubStandIn

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ai = AiStatus(app)
    private val agent = AgentHome(app)

    /**
     * The two trailing false arguments are the same in every call here; notice comes back as the
     * state's message.
     */
    private fun home(notice: String? = null) = MainScreensKt.homeState(app, ai, agent, notice, false, false)

    @Test
    fun homeStateFollowsTheCloudTheBoxAndTheService() {
        Cloud().use { cloud ->
            Settings.saveServerUrl(app, cloud.url)
            // With a cloud URL set but nobody signed in and no box, the guide opens at step BOX,
            // index 0, and the agent block asks for the box first.
            var s = home()
            assertEquals(listOf(true, false, false, false, "未连接", "先连盒子"),
                listOf(s.cloud, s.loggedIn, s.btPermission, s.boxBonded, s.connection, s.agentBlock))
            assertEquals(listOf(true, SetupStep.BOX, 0), listOf(s.guide, s.setup!!.step, s.setup!!.index))
            signIn(app, cloud)
            assertTrue(home().loggedIn)
            // mineState shows the signed-in phone number with only its first 3 and last 4 digits.
            assertEquals(listOf("小明", "138****5678", "1.7.19", "13000000000"),
                MainScreensKt.mineState(app).let { listOf(it.name, it.phone, it.version, it.supportPhone) })
        }
        HubStandIn().use { hub ->
            Settings.saveServerUrl(app, hub.url)
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
            val box = BoxStandIn(app).apply { bonded(true) }
            val service = Robolectric.buildService(ScreenCaptureService::class.java).create()
            waitFor("links") { ScreenCaptureService.boxConnected && ScreenCaptureService.connectionState == "已连接" }
            var s = home("盒子已配对，几秒后自动连上")
            // With box and hub linked, setup moves on to step A11Y, and the agent block now asks
            // for screen access.
            assertEquals(listOf(false, true, true, true, false, "已连接", "先让 AI 看到屏幕", "盒子已配对，几秒后自动连上"),
                listOf(s.cloud, s.btPermission, s.boxBonded, s.boxConnected, s.boxPaused, s.connection, s.agentBlock, s.message))
            assertEquals(SetupStep.A11Y, s.setup!!.step)
            box.pressPause()
            waitFor("pause") { home().boxPaused }
            // a bonded box with the battery step asked counts as set up, for good
            Settings.markAsked(app, "battery_asked")
            assertFalse(home().guide)
            box.bonded(false)
            // Unbonding the box afterwards does not bring the guide back.
            assertFalse(home().guide)
            service.destroy()
        }
    }

    /**
     * check reports through a callback, and awaitMain blocks until that callback delivers the
     * update and error pair.
     */
    private fun check() = awaitMain<Pair<AppUpdate.Update?, String?>> { cb -> AppUpdate.check(app) { u, e -> cb(u to e) } }

    @Test
    fun checksTheCloudForANewerApp() {
        Settings.saveServerUrl(app, "ws://127.0.0.1:9/phone")
        // A plain ws URL gives neither an update nor an error.
        assertEquals(null to null, check())
        Cloud().use { cloud ->
            Settings.saveServerUrl(app, cloud.url)
            // Until a newer version is set, the cloud reports no update.
            assertEquals(null to null, check())
            cloud.appVersion = "1.8.0"
            // The download URL is the API base without its /phone suffix, followed by
            // app-<version>.apk.
            assertEquals(AppUpdate.Update("1.8.0", CloudAccount.apiBase(cloud.url).removeSuffix("/phone") + "/app-1.8.0.apk") to null, check())
        }
        // After the cloud closes, the URL still points at it, and the failed request turns into
        // the error text.
        assertEquals(null to "查不到新版本，请检查网络后重试", check())
    }

    @Test
    fun theLegacyAppShowsWhileInstalledAndUninstallAsksTheSystem() {
        assertFalse(home().legacyApp)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "online.selvador.phone" })
        // Installing the legacy package turns legacyApp on; uninstall then starts ACTION_DELETE
        // for package:<name> so the system can confirm it.
        assertTrue(home().legacyApp)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LegacyApp.uninstall(activity)
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DELETE, "package:online.selvador.phone"), listOf(asked.action, asked.dataString))
    }
}
