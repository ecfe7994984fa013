/*
 * Stands in for the hub/relay: a plain WebSocket server on 127.0.0.1 (okhttp mockwebserver3) that
 * accepts the phone's link at any path, records every JSON message the phone sends and can push
 * messages to it. drop cuts the link as a hub that goes away would; advertise answers the phone's
 * LAN discovery (_drarovia._tcp) through Robolectric's NSD shadow. PhoneLink, the relay's side of
 * the link, is shared with the cloud stand-in's relay.
 */
package standins

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.io.Closeable
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** The relay's side of the phone's WebSocket: upgrade() accepts it; what the phone sends is kept for poll. */
open class PhoneLink {
    private val received = LinkedBlockingQueue<JSONObject>()
    @Volatile var phone: WebSocket? = null
    @Volatile var links = 0

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { phone = webSocket; links++ }
        override fun onMessage(webSocket: WebSocket, text: String) { received.add(JSONObject(text)) }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
    }

    fun upgrade() = MockResponse.Builder().webSocketUpgrade(listener).build()

    /** 手机发来的下一条消息；还没有时为 null。 */
    fun poll(): JSONObject? = received.poll()

    fun push(msg: JSONObject) = phone!!.send(msg.toString())

    /** 中枢走了（重启、下线）：关掉手机这条连接。 */
    fun drop() = phone!!.close(1001, "going away")
}

class HubStandIn : PhoneLink(), Closeable {
    private val server = MockWebServer()

    init {
        server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = upgrade() }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    val url: String get() = "ws://127.0.0.1:${server.port}/phone"

    fun advertise(context: Context) {
        val nsd = shadowOf(context.getSystemService(NsdManager::class.java))
        val found = NsdServiceInfo().apply { serviceName = "hub"; serviceType = "_drarovia._tcp" }
        nsd.getDiscoveryListeners("_drarovia._tcp").orEmpty().forEach { it.onServiceFound(found) }
        val resolved = NsdServiceInfo().apply {
            serviceName = "hub"; serviceType = "_drarovia._tcp"; host = InetAddress.getByName("127.0.0.1"); port = server.port
        }
        nsd.getResolveListeners(found).orEmpty().forEach { it.onServiceResolved(resolved) }
    }

    override fun close() = server.close()
}
