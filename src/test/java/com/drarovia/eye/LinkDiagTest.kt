/*
 * Tests LinkDiag, which turns the active network's capabilities and PowerManager state into one
 * comma-separated summary, decides whether the phone is online, and reports the newest recorded
 * process exit. Robolectric shadows supply every input. The network test swaps capabilities and
 * power flags and reads describe and online after each change. The exit test adds
 * ApplicationExitInfo records through ShadowActivityManager and checks that each record is
 * reported only once.
 */
package com.drarovia.eye

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class LinkDiagTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val cm = ctx.getSystemService(ConnectivityManager::class.java)
    private val power = shadowOf(ctx.getSystemService(PowerManager::class.java))

    /**
     * Replaces the active network's capabilities with a single transport and adds VALIDATED only
     * when asked; below, validated Wi-Fi gives online() true and unvalidated cellular gives false.
     */
    private fun network(transport: Int, validated: Boolean) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
            if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })

    @Test
    fun describesTheNetworkAndPowerState() {
        network(NetworkCapabilities.TRANSPORT_WIFI, true)
        power.setIsInteractive(true)
        power.setIgnoringBatteryOptimizations(ctx.packageName, true)
        // The fields come in a fixed order: network, screen, doze, power save,
        // battery-optimization exemption.
        assertEquals("网络 WiFi，屏幕亮，打盹否，省电模式否，免电池优化是", LinkDiag.INSTANCE.describe(ctx))
        assertTrue(LinkDiag.INSTANCE.online(ctx))
        network(NetworkCapabilities.TRANSPORT_CELLULAR, false)
        power.setIsInteractive(false)
        power.setIsDeviceIdleMode(true)
        power.setIsPowerSaveMode(true)
        power.setIgnoringBatteryOptimizations(ctx.packageName, false)
        // An unvalidated network gets a marker after its transport name in the summary.
        assertEquals("网络 流量（未验证可上网），屏幕灭，打盹是，省电模式是，免电池优化否", LinkDiag.INSTANCE.describe(ctx))
        assertFalse(LinkDiag.INSTANCE.online(ctx))
        shadowOf(cm).setActiveNetworkInfo(null)
        // With no active network info, describe still opens with the network field, and online()
        // is false.
        assertTrue(LinkDiag.INSTANCE.describe(ctx).startsWith("网络 无，"))
        assertFalse(LinkDiag.INSTANCE.online(ctx))
    }

    @Test
    fun reportsEachProcessExitOnce() {
        val am = shadowOf(ctx.getSystemService(ActivityManager::class.java))
        // Before any exit is recorded, lastExit returns null.
        assertNull(LinkDiag.INSTANCE.lastExit(ctx))
        am.addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
            .setTimestamp(1_000).setReason(3).setImportance(400).setDescription("lmk ").build())
        val exit = LinkDiag.INSTANCE.lastExit(ctx)!!
        assertEquals(1_000L, exit.getLong("at"))
        // This reason has its own wording, and diag repeats the raw reason, the importance and the
        // description with its trailing space trimmed.
        assertEquals("App 进程退出：手机内存不够，App 被系统清掉", exit.getString("what"))
        assertEquals("系统记录 reason=3 importance=400 lmk", exit.getString("diag"))
        // The same record is not reported twice, so a later call with nothing newer than timestamp
        // 1000 gives null.
        assertNull(LinkDiag.INSTANCE.lastExit(ctx))
        am.addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setTimestamp(2_000).setReason(13).setImportance(100).build())
        val next = LinkDiag.INSTANCE.lastExit(ctx)!!
        // A reason without its own wording falls back to a generic text carrying the number, 13
        // here; with no description, diag ends after the importance.
        assertEquals("App 进程退出：系统清理（原因编号 13）", next.getString("what"))
        assertEquals("系统记录 reason=13 importance=100", next.getString("diag"))
    }
}
