/*
 * Holds box-side state in volatile fields shared across threads: the paused flag, the screen and
 * sound capabilities, the last hint the box confirmed, and when the server went down. onBoxState
 * resets all of it on every connection change. When connected, it pings the box, then pushes the
 * saved sound setting and the current hint through tick. needText picks one hint by fixed
 * priority, and tick sends it only when it differs from sentNeed, recording it only after the box
 * replies ok.
 */
package com.drarovia.eye

import android.content.Context
import android.os.SystemClock
import org.json.JSONObject

/**
 * 盒子屏幕上的状态提示、盒子提示音开关，以及盒子上的暂停状态。
 */
object BoxScreen {
    /**
     * Reply timeout used for every call made to the box here.
     */
    private const val PING_TIMEOUT_MS = 3000L

    // 服务器连不上要持续这么久才在盒子上提示
    private const val SERVER_DOWN_MS = 60000L

    /**
     * The setting stores "sound off", so a flag that was never set means sound is on.
     */
    private const val SOUND_OFF = "box_sound_off"

    /** 盒子的 caps 里报了 screen，才往它的屏幕上发状态提示。 */
    @Volatile private var hasScreen = false

    /** 盒子的 caps 里报了 sound，才能设它的提示音。 */
    @Volatile var hasSound = false
        private set

    /** 用户在盒子上按的暂停。 */
    @Volatile var paused = false
        private set

    /** 盒子上次确认收下的状态提示。 */
    @Volatile private var sentNeed: String? = null

    /** 服务器从什么时候起连不上（elapsedRealtime），连上时为 null。 */
    @Volatile private var serverDownSince: Long? = null

    /**
     * 连上盒子就 ping 一下，从回包里拿暂停状态和盒子的能力（屏幕、提示音）；
     * 断开时把这些都清掉。
     */
    fun onBoxState(context: Context, link: BoxLink, connected: Boolean) {
        // Cleared on every connection change, so the first tick after a reconnect always sends the
        // hint, even an empty one.
        sentNeed = null
        if (!connected) {
            paused = false
            hasScreen = false
            hasSound = false
            return
        }
        val cmd = JSONObject().put("cmd", "ping")
        link.call(cmd, PING_TIMEOUT_MS) { j, _ ->
            if (j == null) return@call
            paused = j.optBoolean("paused")
            val caps = j.optJSONObject("caps")
            // Only the presence of a "screen" array counts; its contents are never read.
            hasScreen = caps?.optJSONArray("screen") != null
            hasSound = caps?.optBoolean("sound") == true
            if (hasSound) pushSound(link, soundOn(context))
            tick(context, link)
        }
    }

    fun onServerState(text: String) {
        // Any text other than "已连接" counts as down. The earliest start time is kept across
        // repeated down reports, so the 60 s delay is measured from the first report.
        serverDownSince = if (text == "已连接") null else serverDownSince ?: SystemClock.elapsedRealtime()
    }

    fun onEvent(j: JSONObject) {
        if (j.optString("event") == "paused") {
            paused = j.optBoolean("paused")
            FileLog.info(if (paused) "用户在盒子上按了暂停" else "用户在盒子上按了继续")
        }
    }

    fun setSound(context: Context, on: Boolean) {
        Settings.setFlag(context, SOUND_OFF, !on)
        val link = ScreenCaptureService.boxLink()
        // The flag is saved even when no box is connected; the next onBoxState pushes it.
        if (link != null && hasSound) pushSound(link, on)
    }

    fun soundOn(context: Context): Boolean = !Settings.asked(context, SOUND_OFF)

    private fun pushSound(link: BoxLink, on: Boolean) {
        val cmd = JSONObject().put("cmd", "sound").put("set", on)
        link.call(cmd, PING_TIMEOUT_MS) { _, err -> if (err != null) { FileLog.error("盒子提示音设置没发过去：$err") } }
    }

    /** 眼下要在盒子屏幕上提示用户做的事；没事时为空串。 */
    fun needText(context: Context): String {
        // The field is read once into a local, so the null check and the subtraction use the same
        // value while another thread may change the field.
        val downSince = serverDownSince
        // The order sets priority: login, server down, stuck reader, shortcut, then capture that
        // cannot see; only the first match is returned.
        if (CloudAccount.isCloud(Settings.serverUrl(context)) && CloudAccount.deviceToken(context) == null) {
            return "打开 App 重新登录"
        }
        // Example: down since 10 000 ms, now 70 000 gives 60 000, which is at least 60 000, so the
        // hint shows; at 69 999 it does not yet.
        if (downSince != null && SystemClock.elapsedRealtime() - downSince >= SERVER_DOWN_MS) {
            return if (LinkDiag.INSTANCE.online(context)) "服务器暂时连不上" else "手机没联网，AI 连不上"
        }
        if (EyeAccessibility.stuck(context)) {
            return "读屏停了：到无障碍里关掉再打开"
        }
        if (EyeAccessibility.shortcutOn(context)) {
            return "打开 App 关掉读屏快捷方式"
        }
        if (ScreenCaptureService.isRunning() && !ScreenCaptureService.canSee()) {
            return "AI 看不到屏幕：打开 App 点「开始」"
        }
        return ""
    }

    /** 提示变了才发给有屏幕的盒子；盒子回 ok 才记下已发。 */
    fun tick(context: Context, link: BoxLink?) {
        if (link == null || !hasScreen) return
        val need = needText(context)
        // An empty string never equals null, so after a reset an empty hint is still sent once to
        // clear the box screen.
        if (need == sentNeed) return
        val cmd = JSONObject().put("cmd", "status").put("text", need)
        // sentNeed changes only on ok, so a failed or timed-out send is tried again on the next
        // tick with the same text.
        link.call(cmd, PING_TIMEOUT_MS) { j, err -> if (err == null && j != null && j.optBoolean("ok")) sentNeed = need }
    }
}
