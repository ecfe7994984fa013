/*
 * The WebSocket link to the hub or cloud relay (OkHttp). start opens it, sending the device token
 * when there is one; each change of state goes to onState as text ("已连接" once up), each JSON
 * message from the hub to onMessage, both on the main looper. A lost link is opened again after
 * RETRY_MS until close. send and sendStopped write one JSON message when the link is up.
 */
package com.drarovia.eye

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class EyeConnection(
    private val context: Context,
    private val url: String,
    private val onState: (String) -> Unit,
    private val onMessage: (JSONObject) -> Unit,
) {
    private val main = Handler(Looper.getMainLooper())
    @Volatile private var ws: WebSocket? = null
    @Volatile private var closed = false

    fun start() {
        if (closed) return
        state("连接中")
        val req = Request.Builder().url(url)
        CloudAccount.deviceToken(context)?.let { req.header("Authorization", "Bearer $it") }
        // The listener's callbacks wait on this lock, so a quick handshake can't report before ws is set.
        synchronized(this) { ws = http.newWebSocket(req.build(), listener) }
    }

    fun send(msg: JSONObject): Boolean = ws?.send(msg.toString()) ?: false

    /** 「停止 AI」开关推给中枢。 */
    fun sendStopped(stopped: Boolean) {
        send(JSONObject().put("type", "stopped").put("stopped", stopped))
    }

    fun close() {
        closed = true
        main.removeCallbacksAndMessages(null)
        ws?.close(1000, null)
        ws = null
    }

    private fun state(text: String) = main.post { if (!closed) onState(text) }

    private fun lost(socket: WebSocket, why: String): Unit = synchronized(this) {
        if (socket !== ws || closed) return
        ws = null
        FileLog.info("和中枢的连接断了：$why")
        state("连不上服务器，稍后重连")
        main.postDelayed({ start() }, RETRY_MS)
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@EyeConnection) { if (webSocket === ws) state("已连接") }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = runCatching { JSONObject(text) }.getOrNull() ?: return FileLog.error("中枢发来的不是 JSON：${text.take(200)}")
            main.post { if (webSocket === ws) onMessage(msg) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            lost(webSocket, "中枢关闭了连接 $code $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket, t.toString())
    }

    private companion object {
        const val RETRY_MS = 3000L
        val http: OkHttpClient = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    }
}
