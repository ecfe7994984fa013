/*
 * Checks HubDiscovery, which browses for the `_drarovia._tcp` service through NsdManager and hands
 * a ws URL or null to its callback. Robolectric's ShadowNsdManager records the discovery and
 * resolve listeners the code registers, so the tests play the network side by calling those
 * listeners directly. One test feeds an IPv6-only answer and then an IPv4 one. The other lets the
 * timeout pass and also makes discovery fail to start. Both check that the discovery listener is
 * gone once an answer or a timeout ends the search.
 */
package com.drarovia.eye

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import java.net.InetAddress
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager

@RunWith(RobolectricTestRunner::class)
class HubDiscoveryTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val nsd = Shadow.extract<ShadowNsdManager>(ctx.getSystemService(NsdManager::class.java))
    /**
     * url starts as "none" rather than null, so a callback that delivers null can be told apart
     * from no callback at all.
     */
    private var url: String? = "none"

    private fun listeners() = nsd.getDiscoveryListeners("_drarovia._tcp").orEmpty()

    private fun hub(name: String, host: String, port: Int) = NsdServiceInfo().apply {
        serviceName = name; serviceType = "_drarovia._tcp"; this.host = InetAddress.getByName(host); this.port = port
    }

    /**
     * Plays one service through both stages: the single registered discovery listener sees it
     * found, then the resolve listener registered for that info gets the resolved record; single()
     * fails if more than one search is running.
     */
    private fun answer(info: NsdServiceInfo) {
        listeners().single().onServiceFound(info)
        nsd.getResolveListeners(info)!!.single().onServiceResolved(info)
    }

    @Test
    fun findsTheHubOnTheLan() {
        HubDiscovery(ctx).find(5_000) { url = it }
        answer(hub("hub6", "fe80::1", 8765))  // no IPv4 address: not an answer
        assertEquals("none", url)
        answer(hub("hub", "192.168.1.7", 8765))
        assertEquals("ws://192.168.1.7:8765/phone", url)
        assertTrue(listeners().isEmpty())
    }

    @Test
    fun givesNullOnTimeoutOrFailedStart() {
        HubDiscovery(ctx).find(3_000) { url = it }
        // idleFor moves the main looper's clock on by the 3 s passed to find, so a timeout posted
        // there fires and delivers null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(url)
        assertTrue(listeners().isEmpty())
        val calls = mutableListOf<String?>()
        HubDiscovery(ctx).find(3_000) { calls += it }
        listeners().single().onStartDiscoveryFailed("_drarovia._tcp", NsdManager.FAILURE_INTERNAL_ERROR)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Exactly one null: a failed start reports once, and the timeout that follows does not
        // report again.
        assertEquals(listOf<String?>(null), calls)
    }
}
