/*
 * The foreground service that lets the AI see and drive the phone. start hands it the system's
 * screen-capture grant, which it keeps as a MediaProjection. While it runs it links the bonded box
 * (BoxLink) and the hub at Settings.serverUrl (EyeConnection; "auto" finds a LAN hub with
 * HubDiscovery first), watches the display with DisplayMonitor and hands on: box connects and
 * drops to BoxScreen, BoxFirmware and BoxTouchWatch, box events to BoxScreen, hub state text to
 * BoxScreen, and every TICK_MS BoxScreen.tick and BoxTouchWatch.tick. Hub commands ({"id","to",
 * "type",...}) are refused with AiSwitch.ERROR while AI is stopped and AiSwitch.blocks them;
 * "esp32" ones go to the box as {"cmd":type,...}, "display" ones get the display state; the
 * answer goes back with the command's id. The companion tells the rest of the app what runs.
 */
package com.drarovia.eye

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.json.JSONObject

class ScreenCaptureService : Service() {
    private val main = Handler(Looper.getMainLooper())
    private var projection: MediaProjection? = null
    private var box: BoxLink? = null
    private var hub: EyeConnection? = null
    private var hubState = "连接中"
    private lateinit var display: DisplayMonitor

    private val ticker = object : Runnable {
        override fun run() {
            linkBox()
            val link = box?.takeIf { it.connected }
            BoxScreen.tick(this@ScreenCaptureService, link)
            BoxTouchWatch.tick(link, display.current.touchReady)
            main.postDelayed(this, TICK_MS)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        display = DisplayMonitor(this) { _: DisplayInfo -> }
        display.start()
        linkHub()
        main.post(ticker)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        foreground()
        val data = intent?.getParcelableExtra<Intent>(EXTRA_DATA) ?: return START_NOT_STICKY
        projection?.stop()
        projection = getSystemService(MediaProjectionManager::class.java)!!
            .getMediaProjection(intent.getIntExtra(EXTRA_CODE, 0), data)?.also { p ->
                p.registerCallback(object : MediaProjection.Callback() {
                    override fun onStop() {
                        if (projection === p) projection = null
                        FileLog.info("录屏授权结束了")
                    }
                }, main)
                FileLog.info("录屏授权已拿到")
            }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        instance = null
        main.removeCallbacksAndMessages(null)
        display.stop()
        box?.close()
        hub?.close()
        projection?.stop()
        super.onDestroy()
    }

    private fun foreground() {
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(CHANNEL, "投屏服务", NotificationManager.IMPORTANCE_LOW))
        val n = Notification.Builder(this, CHANNEL).setSmallIcon(R.drawable.ic_launcher_monochrome)
            .setContentTitle("AI 手机盒子正在运行").setOngoing(true).build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, n)
        }
    }

    /** 跟着系统里配对的盒子走：换了或没了就撤掉旧链接。 */
    private fun linkBox() {
        val bonded = BoxLink.bondedBox(this)
        if (box?.device?.address == bonded?.address) return
        box?.close()
        box = bonded?.let { BoxLink(this, it, ::onBox) { e -> BoxScreen.onEvent(e) }.apply { connect() } }
    }

    private fun onBox(connected: Boolean) {
        val link = box ?: return
        BoxScreen.onBoxState(this, link, connected)
        BoxFirmware.onBoxState(this, link, connected)
        BoxTouchWatch.onBoxState(link, connected)
    }

    private fun linkHub() {
        val url = Settings.serverUrl(this)
        if (url != AUTO) return openHub(url)
        onHubState("正在局域网里找中枢")
        HubDiscovery(this).find(DISCOVERY_MS) { found ->
            main.post {
                if (instance !== this) return@post
                if (found != null) openHub(found)
                else { onHubState("局域网里没找到中枢"); main.postDelayed(::linkHub, RETRY_MS) }
            }
        }
    }

    private fun openHub(url: String) {
        hub = EyeConnection(this, url, ::onHubState, ::onHubMessage).apply { start() }
    }

    private fun onHubState(text: String) {
        hubState = text
        BoxScreen.onServerState(text)
        if (text == "已连接") hub?.sendStopped(AiSwitch.INSTANCE.stopped(this))
    }

    private fun onHubMessage(msg: JSONObject) {
        val to = msg.optString("to")
        val type = msg.optString("type")
        if (AiSwitch.INSTANCE.stopped(this) && AiSwitch.INSTANCE.blocks(to, type)) return reply(msg, fail(AiSwitch.ERROR))
        when (to) {
            "esp32" -> {
                val link = box?.takeIf { it.connected } ?: return reply(msg, fail("box_not_connected"))
                val cmd = JSONObject(msg.toString()).put("cmd", type)
                listOf("id", "to", "type").forEach { cmd.remove(it) }
                link.call(cmd, BOX_TIMEOUT_MS) { r, e -> reply(msg, r ?: fail(e ?: "box_timeout")) }  // BoxLink answers on main
            }
            "display" -> reply(msg, display.current.toJson().put("ok", true))
            // 云端推来的任务进度
            "agent_event" -> AgentEvents.INSTANCE.onEvent(this, msg)
            else -> reply(msg, fail("unsupported"))
        }
    }

    private fun fail(code: String) = JSONObject().put("ok", false).put("error", code)

    private fun reply(msg: JSONObject, body: JSONObject) {
        hub?.send(body.put("id", msg.opt("id")))
    }

    companion object {
        private const val CHANNEL = "capture"
        /** 2 和 3000–7095 已被 AgentEvents、ResendStore 占用。 */
        private const val NOTIFICATION_ID = 1
        private const val EXTRA_CODE = "resultCode"
        private const val EXTRA_DATA = "data"
        private const val AUTO = "auto"
        private const val TICK_MS = 2000L
        private const val DISCOVERY_MS = 10_000L
        private const val RETRY_MS = 10_000L
        private const val BOX_TIMEOUT_MS = 5000L

        @Volatile private var instance: ScreenCaptureService? = null

        /** 系统的录屏授权框。 */
        fun consentIntent(context: Context): Intent =
            context.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent()

        /** 拿到授权后启动服务，把授权交给它。 */
        fun start(context: Context, resultCode: Int, data: Intent) {
            context.startForegroundService(
                Intent(context, ScreenCaptureService::class.java).putExtra(EXTRA_CODE, resultCode).putExtra(EXTRA_DATA, data))
        }

        fun isRunning(): Boolean = instance != null

        val isCapturing: Boolean get() = instance?.projection != null

        /** AI 能拿到屏幕画面：录屏授权在，或 Android 11 起读屏服务自己能截屏。 */
        fun canSee(): Boolean = isCapturing || SetupFlow.a11yCanCapture && EyeAccessibility.current != null

        val boxConnected: Boolean get() = instance?.box?.connected == true

        val connectionState: String get() = instance?.hubState ?: "未连接"

        fun boxLink(): BoxLink? = instance?.box

        fun hubLink(): EyeConnection? = instance?.hub
    }
}
