/*
 * Checks that DisplayMonitor, once started, reports a changed DisplayInfo and stays silent while
 * nothing changes and after stop(). pass() moves the main looper's clock forward so the monitor's
 * checks run. Rotating to 90 degrees with the keyguard locked gives exactly one report, with width
 * and height swapped, rotation 1 and locked set, and that report also becomes current.
 */
package com.drarovia.eye

import android.app.KeyguardManager
import android.os.Looper
import android.os.PowerManager
import android.view.Surface
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay

@RunWith(RobolectricTestRunner::class)
class DisplayMonitorTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun reportsADisplayChange() {
        val changes = mutableListOf<DisplayInfo>()
        val monitor = DisplayMonitor(ctx) { changes += it as DisplayInfo }
        val first = monitor.current
        monitor.start()
        pass(2)
        assertEquals(emptyList<DisplayInfo>(), changes)
        shadowOf(ctx.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90)
        pass(1)
        assertEquals(listOf(first.copy(width = first.height, height = first.width, rotation = 1, locked = true)), changes)
        assertEquals(changes.last(), monitor.current)
        monitor.stop()
        // Once stopped, even the screen turning off is not reported.
        shadowOf(ctx.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        pass(2)
        assertEquals(1, changes.size)
    }
}
