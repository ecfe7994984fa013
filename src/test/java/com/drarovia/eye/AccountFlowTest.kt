package com.drarovia.eye

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standins.Cloud

@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val cloud = Cloud()
    private val ai = AiStatus(activity)
    private val flow = AccountFlow(activity, ai, AgentHome(activity))

    @After fun stop() = cloud.close()

    /**
     * Runs one AiStatus poll and blocks until its callback fires on the main thread.
     */
    private fun poll() = awaitMain<Unit> { cb -> ai.poll { cb(Unit) } }

    @Test
    fun signsInWithTheLoginPagesResult() {
        Settings.saveServerUrl(activity, cloud.url)
        flow.openLogin()
        val opened = shadowOf(activity).nextStartedActivityForResult
        // openLogin must start LoginActivity for a result with request code 9; the tests then feed
        // that result back through onLoginResult.
        assertEquals(listOf(9, LoginActivity::class.java.name), listOf(opened.requestCode, opened.intent.component!!.className))
        val page = Intent().setData(Uri.parse(cloud.signIn(opened.intent.data.toString())))
        // A canceled result is rejected with false, and its callback must never run.
        assertFalse(flow.onLoginResult(Activity.RESULT_CANCELED, page) { fail() })
        // With RESULT_OK the flow accepts the page and calls back with null, which the test takes
        // as success.
        assertNull(awaitMain<String?> { cb -> assertTrue(flow.onLoginResult(Activity.RESULT_OK, page, cb)) })
        assertEquals("小明", CloudAccount.account(activity)!!.name)
    }

    @Test
    fun copiesForTheAiAndPollingSeesItsFirstCall() {
        Settings.saveServerUrl(activity, cloud.url)
        // Before sign-in, copyForAi refuses and returns false.
        assertFalse(flow.copyForAi())
        signIn(activity, cloud)
        assertTrue(flow.copyForAi())
        val account = CloudAccount.account(activity)!!
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(CloudAccount.instructionsForAi(account), clip)
        later(AiStatus.POLL_MS)
        poll()
        // After the first poll the status is known, no call has been seen yet and the flow is
        // waiting for one.
        assertEquals(listOf(true, null, true), listOf(ai.known, ai.lastCallMs, ai.waiting))
        val call = Request.Builder().url(account.mcpUrl).header("Authorization", "Bearer ${account.apiKey}").build()
        OkHttpClient().newCall(call).execute().close()
        // A second poll within POLL_MS of the last must not call back, and the fail enforces this.
        ai.poll { fail("polled again within POLL_MS") }
        later(AiStatus.POLL_MS)
        poll()
        assertFalse(ai.waiting)
        assertTrue(ai.lastCallMs!! > System.currentTimeMillis() - 10_000)
    }

    @Test
    fun loggingOutClearsTheAccountAndSignedOutStopsTheServiceOnce() {
        signIn(activity, cloud)
        val service = Robolectric.buildService(ScreenCaptureService::class.java).create()
        AgentEvents.INSTANCE.remember(AgentApi.parseTask(JSONObject("""{"id":1,"goal":"g","status":"running"}""")))
        ai.startWaiting()
        flow.logout()
        assertNull(CloudAccount.account(activity))
        // The first signed-out state after logout stops the capture service and clears both
        // waiting and the latest agent event. A repeat stops nothing and leaves a newly started
        // wait running.
        flow.onLoginState(false)
        assertEquals(ScreenCaptureService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
        assertEquals(listOf(false, null), listOf(ai.waiting, AgentEvents.INSTANCE.latest))
        ai.startWaiting()
        flow.onLoginState(false)
        assertNull(shadowOf(activity).nextStoppedService)
        assertTrue(ai.waiting)
        service.destroy()
    }
}
