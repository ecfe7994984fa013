package com.drarovia.eye

import android.app.Notification
import android.app.NotificationManager
import com.drarovia.eye.ui.AgentUi
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import standins.Cloud
import standins.HubStandIn

@RunWith(RobolectricTestRunner::class)
class AgentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The progress notification: channel, title, text, ongoing. */
    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)?.let {
        // Returns null while notification 2 is not posted; otherwise it returns a four-item list
        // that is compared whole against the expected values.
        listOf(it.channelId, it.extras.getString(Notification.EXTRA_TITLE), it.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
            it.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun hubTaskEventsShowProgressAndSpeakTheResult() { HubStandIn().use { hub ->
        freshLog(app)
        Settings.saveServerUrl(app, hub.url)
        val service = Robolectric.buildService(ScreenCaptureService::class.java).create()
        // Events are pushed only after the service reports its hub link as connected, so none are
        // sent before the link exists.
        waitFor("hub link") { ScreenCaptureService.connectionState == "已连接" }
        val task = JSONObject().put("to", "agent_event").put("id", 7).put("goal", "看看谁发了消息").put("status", "running")
        hub.push(task)
        waitFor("progress") { shown() == listOf("agent", "AI 正在做：看看谁发了消息", "正在看屏幕…", true) }
        // The same JSON object is changed and pushed again. The notification text follows the last
        // entry in the steps array.
        hub.push(task.put("steps", JSONArray().put("打开微信").put("点开小红的消息")))
        waitFor("a step") { shown() == listOf("agent", "AI 正在做：看看谁发了消息", "点开小红的消息", true) }
        hub.push(task.put("status", "done").put("result", "小红问你明天几点到"))
        // Once the status is done, the title changes and the notification is no longer ongoing, so
        // the fourth item is false.
        waitFor("the result") { shown() == listOf("agent", "做完了：看看谁发了消息", "小红问你明天几点到", false) }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // TextToSpeech speaks only after init, so the test calls onInit with status 0 by hand
        // before reading the spoken text.
        tts.onInitListener.onInit(0)
        assertEquals("小红问你明天几点到", tts.lastSpokenText)
        // a task event without a status is logged and changes nothing
        hub.push(JSONObject().put("to", "agent_event").put("id", 8).put("goal", "别的事"))
        waitFor("the log") { FileLog.recentText(100_000).contains("任务进度解析失败") }
        // The event without a status, id 8, left the latest event at id 7 and the finished title
        // in place.
        assertEquals(7, AgentEvents.INSTANCE.latest!!.id)
        assertEquals("做完了：看看谁发了消息", shown()!![1])
        service.destroy()
    } }

    @Test
    fun agentHomeSendsAndCancelsThroughTheCloud() { Cloud().use { cloud ->
        val home = AgentHome(app)
        // Runs a home request and waits for a callback that arrives while the home is not busy;
        // callbacks made while busy are ignored.
        fun ask(request: (() -> Unit) -> Unit) = awaitMain<Unit> { cb -> request { if (!home.ui().busy) cb(Unit) } }
        Settings.saveServerUrl(app, cloud.url)
        home.send("打开淘宝") {}
        // A send before sign-in only sets the sign-in error.
        assertEquals("请先登录", home.ui().error)
        signIn(app, cloud)
        awaitMain<Unit> { cb -> home.refresh { cb(Unit) } }
        assertEquals(listOf(true, 3), listOf(home.ui().enabled, home.ui().remaining))
        ask { home.send("打开淘宝看看我的快递到哪了", it) }
        var ui = home.ui()
        // A successful send uses one of the 3 remaining runs, leaving 2, and records the goal as a
        // running task.
        assertEquals(listOf(2, null, "打开淘宝看看我的快递到哪了", true), listOf(ui.remaining, ui.error, ui.task!!.goal, ui.task!!.running))
        ask { home.cancel(it) }
        assertEquals("cancelled", home.ui().task!!.status)
        assertEquals("cancelled", cloud.tasks.single().getString("status"))
        // With no task running, cancel must not call back.
        home.cancel { fail("nothing is running") }
        cloud.remaining = 0
        ask { home.send("再做一件", it) }
        ui = home.ui()
        // With the quota at 0, the send fails with the quota error, busy clears and the cloud
        // still holds only the earlier task.
        assertEquals(listOf("今天的次数用完了", false, 1), listOf(ui.error, ui.busy, cloud.tasks.size))
        home.reset()
        // reset returns the UI to its empty state.
        assertEquals(AgentUi(false, 0, null, false, null), home.ui())
    } }
}
