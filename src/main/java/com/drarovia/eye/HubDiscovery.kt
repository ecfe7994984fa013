/*
 * Finds the Hub on the local network by mDNS service discovery and returns a WebSocket URL for it.
 * find starts discovery and resolves each service it finds. It finishes with the first IPv4
 * result, or with null when a timeout posted on the main handler fires first. finish is guarded by
 * an AtomicBoolean, so the listener and the timeout together produce only one callback; it also
 * stops discovery and removes the timeout.
 */
package com.drarovia.eye

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.net.Inet4Address
import java.util.concurrent.atomic.AtomicBoolean

// 通过 mDNS 在局域网里找 Hub，找到就回报 ws://地址:端口/phone，超时或失败回报 null
class HubDiscovery(context: Context) {
  private val nsd = context.getSystemService(NsdManager::class.java)!!
  private val handler = Handler(Looper.getMainLooper())

  fun find(timeoutMs: Long, callback: (String?) -> Unit) {
    val done = AtomicBoolean(false)
    // lateinit lets finish refer to the listener created after it; the listener also tags the
    // timeout, so removeCallbacksAndMessages cancels only this call's timeout.
    lateinit var discovery: NsdManager.DiscoveryListener
    fun finish(url: String?) {
      if (!done.compareAndSet(false, true)) return
      handler.removeCallbacksAndMessages(discovery)
      runCatching { nsd.stopServiceDiscovery(discovery) }
      callback(url)
    }
    val listener = object : NsdManager.DiscoveryListener {
      override fun onStartDiscoveryFailed(type: String, code: Int) {
        FileLog.error("mDNS 查找启动失败 code=$code")
        finish(null)
      }

      override fun onStopDiscoveryFailed(type: String, code: Int) {}
      override fun onDiscoveryStarted(type: String) {}
      override fun onServiceLost(info: NsdServiceInfo) {}
      override fun onDiscoveryStopped(type: String) {}
      override fun onServiceFound(info: NsdServiceInfo) =
        resolve(info) { url -> if (url != null) finish(url) }
    }
    discovery = listener
    nsd.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
    handler.postAtTime({ finish(null) }, listener, SystemClock.uptimeMillis() + timeoutMs)
  }

  private fun resolve(info: NsdServiceInfo, callback: (String?) -> Unit) {
    @Suppress("DEPRECATION")
    nsd.resolveService(info, object : NsdManager.ResolveListener {
      override fun onResolveFailed(info: NsdServiceInfo, code: Int) = callback(null)

      override fun onServiceResolved(info: NsdServiceInfo) {
        // A host that is not IPv4 counts as a failed resolve.
        val address = info.host as? Inet4Address ?: return callback(null)
        callback("ws://${address.hostAddress}:${info.port}/phone")
      }
    })
  }

  private companion object {
    // Hub 在局域网里用 mDNS 广播的服务类型
    const val SERVICE_TYPE = "_drarovia._tcp"
  }
}
