/*
 * Exercises SetupFlow, which tells from system state and stored flags which setup steps are still
 * pending, and SetupChain, which opens the pending steps one after another as the activity
 * resumes. The tests grant permissions through Robolectric's application shadow and write Secure
 * settings to mark services as enabled. They then read the intents the activity started to see
 * which settings screen each step opened.
 */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
import android.provider.Settings.Secure
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.drarovia.eye.SetupStep.*

@RunWith(RobolectricTestRunner::class)
class SetupTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val flow = SetupFlow

    @Test
    fun chainLaunchesEachPendingStepOnceInOrder() {
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        var boxTries = 0
        val box = BoxSetup(activity, { boxTries++ }, { _: Any? -> })
        // The third argument fails the test if it is called, so reaching it would mean that the
        // chain took a capture step.
        val chain = SetupChain(activity, box, { fail("no capture step on Android 11+") }, { true })
        assertEquals(listOf(BOX, A11Y, NOTIFY, BATTERY), flow.pending(activity))
        chain.start()
        assertEquals(1, boxTries)
        chain.onResume()  // back within a second: still the box step
        // Each round moves the main looper's clock on by a second before resuming, so the chain
        // opens the next step. The fourth round finds nothing left to open, so it starts no intent
        // and gives null.
        val launched = (1..4).map { later(1_000); chain.onResume(); shadowOf(activity).nextStartedActivity?.action }
        assertEquals(listOf("android.settings.ACCESSIBILITY_DETAILS_SETTINGS", ACTION_NOTIFICATION_LISTENER_SETTINGS,
            "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", null), launched)
        assertFalse(chain.running)
        assertEquals(1, boxTries)
        assertEquals(listOf(BOX, A11Y, NOTIFY), flow.pending(activity))  // battery counts once asked
    }

    @Test
    fun stepsAreDoneBySystemStateOrFlags() {
        val cr = activity.contentResolver
        assertFalse(flow.isDone(activity, A11Y))
        Secure.putString(cr, Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.drarovia.eye/.EyeAccessibility")
        assertTrue(EyeAccessibility.stuck(activity) && flow.isDone(activity, A11Y))
        assertFalse(flow.isDone(activity, NOTIFY))
        Secure.putString(cr, "enabled_notification_listeners", ComponentName(activity, NotifyListener::class.java).flattenToString())
        assertTrue(flow.isDone(activity, NOTIFY))
        // Skipping has a different effect per step: BATTERY still counts as not done after skip,
        // while BOX counts as done.
        flow.skip(activity, BATTERY)
        assertFalse(flow.isDone(activity, BATTERY))
        flow.skip(activity, BOX)
        assertTrue(flow.isDone(activity, BOX))
        // Asking for notifications gives true only the first time.
        assertTrue(flow.requestNotification(activity))
        assertFalse(flow.requestNotification(activity))
        // The box step has no settings page to launch, while A11Y opens one and shows a toast with
        // directions.
        assertFalse(flow.launchPermission(activity, BOX))
        assertTrue(flow.launchPermission(activity, A11Y))
        assertEquals("找「已下载的应用」→「AI 手机盒子读屏」→ 打开最上面的开关", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autoStartFallsBackToTheAppsDetailsPage() {
        // Launching AUTOSTART marks the step done at once, and with no dedicated screen it opens
        // this app's details page.
        assertTrue(flow.launchPermission(activity, AUTOSTART))
        assertTrue(flow.isDone(activity, AUTOSTART))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:com.drarovia.eye", opened.dataString)
        shadowOf(activity.application).checkActivities(true)  // no settings app: nothing opens
        assertFalse(AutoStart.INSTANCE.open(activity))
    }
}
