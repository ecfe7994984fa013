/*
 * Runs the cloud account's features through MainActivity's screens against Cloud, its relay and a
 * Bluetooth box from BoxStandIn. ready() builds the online state in order: signed in, privacy and
 * setup marked done, Bluetooth granted, a validated network, a bonded box and a started
 * ScreenCaptureService. It then waits until both box and relay are linked before opening
 * MainActivity. Screens are driven by their visible text through Screen, and end() closes the
 * screen, the service and the server after each test.
 */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standins.BoxStandIn
import standins.Cloud
import standins.ProjectionGrant

/** The cloud account's jobs through the start (MainActivity) against the cloud stand-in and its relay. */
@RunWith(RobolectricTestRunner::class)
class CloudEndToEndTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cloud = Cloud()
    /**
     * Set only by ready(); in tests that skip it the field stays null, so end() has nothing to
     * destroy.
     */
    private var service: ServiceController<ScreenCaptureService>? = null
    /**
     * Assigned in ready() and read only by tests that called it.
     */
    private lateinit var box: BoxStandIn

    @After
    fun end() {
        Screen.end()
        service?.destroy()
        cloud.close()
    }

    /** Signed in, with the phone set up and online: box linked, capture granted, the cloud's relay linked. */
    private fun ready(): MainActivity {
        signIn(app, cloud)
        Settings.markAsked(app, Settings.PRIVACY_AGREED)
        Settings.markAsked(app, "setup_completed")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network validated so the app sees the phone as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        box = BoxStandIn(app).apply { bonded(true) }
        ScreenCaptureService.start(app, Activity.RESULT_OK, ProjectionGrant().intent())
        // Builds the service from the intent start() sent and runs create and one start command.
        service = Robolectric.buildService(ScreenCaptureService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Waits until the service reports the box connected and the relay state text for linked.
        waitFor("box and relay") { ScreenCaptureService.boxConnected && ScreenCaptureService.connectionState == "已连接" }
        return Screen.start(MainActivity::class.java)
    }

    /** The account icon at the top of home (it has no label). */
    private fun mine(a: Activity) = Screen.tap(a, "")

    /**
     * Calls the account's MCP URL with the given key and returns only the status code.
     */
    private fun mcp(key: String) = OkHttpClient().newCall(Request.Builder().url(CloudAccount.account(app)!!.mcpUrl)
        .header("Authorization", "Bearer $key").build()).execute().use { it.code }

    @Test
    fun signsInFromTheGateAndMineShowsTheAccount() {
        Settings.saveServerUrl(app, cloud.url)
        Settings.markAsked(app, Settings.PRIVACY_AGREED)
        val a = Screen.start(MainActivity::class.java)
        Screen.tap(a, "手机号登录")
        val page = shadowOf(a).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, page.intent.component!!.className)
        // The login result carries, as its data, the redirect URI the server's page returned for
        // the login page's URI.
        shadowOf(a).receiveResult(page.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(cloud.signIn(page.intent.dataString!!))))
        waitFor("home") { !Screen.has(a, "登录即表示同意") }
        mine(a)
        assertTrue(Screen.texts(a).containsAll(listOf("小明", "手机号 138****5678")))
    }

    @Test
    fun copyForAiWaitsForTheFirstCallWithTheKey() {
        val a = ready()
        assertTrue(Screen.has(a, "手机准备好了"))
        Screen.tap(a, "复制给电脑上的 AI")
        // Copying switches the card to waiting for the first call made with the key.
        assertTrue(Screen.has(a, "等电脑上的 AI 第一次调用"))
        assertEquals(200, mcp(CloudAccount.account(app)!!.apiKey))
        // An MCP call with the key, then one AiStatus.POLL_MS interval so a status poll can see it
        // and change the card.
        later(AiStatus.POLL_MS)
        waitFor("the call seen") { Screen.has(a, "电脑上的 AI 已连上") }
    }

    @Test
    fun rotatingTheKeyOnMineEndsTheOldOne() {
        signIn(app, cloud)
        val old = CloudAccount.account(app)!!.apiKey
        val a = Screen.start(MainActivity::class.java)
        mine(a)
        Screen.tap(a, "换一把钥匙")
        Screen.tap(a, "换钥匙")
        waitFor("new key") { CloudAccount.account(app)!!.apiKey != old }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已换新钥匙"))
        assertEquals(401, mcp(old))
    }

    @Test
    fun loggingOutClearsTheAccountAndStopsTheService() {
        val a = ready()
        mine(a)
        Screen.tap(a, "退出登录")
        Screen.tap(a, "退出登录")  // the dialog's confirmation
        assertNull(CloudAccount.account(app))
        assertTrue(Screen.has(a, "手机号登录"))
        // Logging out also stops the capture service.
        assertEquals(ScreenCaptureService::class.java.name, shadowOf(a).nextStoppedService.component!!.className)
    }

    @Test
    fun anErrorIsUploadedOnceThePrivacyTermsAreAgreed() {
        // The error is logged before privacy is agreed; agreeing then lets the flush send it.
        freshLog(app)
        signIn(app, cloud)
        val a = Screen.start(MainActivity::class.java)
        FileLog.error("盒子连不上：超时")
        Screen.tap(a, "同意")
        // flushNow reports true once the queued entries have been sent.
        assertTrue(awaitMain<Boolean> { LogUpload.flushNow(it) })
        assertTrue(cloud.logs.any { it.getString("message") == "盒子连不上：超时" })
    }

    @Test
    fun mineOffersTheCloudsFirmwareAndInstallsItOnTheBox() {
        // The server offers firmware 0.8.0, which the box must report after installing it.
        cloud.boxFirmware = "0.8.0"
        val a = ready()
        mine(a)
        waitFor("the offer") { Screen.has(a, "有新版 0.8.0，点这里升级") }
        Screen.tap(a, "有新版 0.8.0")
        waitFor("installed") { ShadowToast.getTextOfLatestToast() == "盒子升级好了" }
        assertEquals("0.8.0", box.fw)
        // The box reconnects and reports its new version.
        waitFor("box back") { BoxFirmware.boxVersion == "0.8.0" }
    }

    @Test
    fun anAgentTaskSentFromHomeShowsItsProgressAndStops() {
        val a = ready()
        waitFor("the agent card") { Screen.has(a, "今天还能交 3 件事") }
        Screen.tap(a, "填入 ›")
        Screen.tap(a, "交给 AI")
        waitFor("started") { Screen.has(a, "正在做") }
        val task = cloud.tasks.single()
        assertEquals("打开微信，看看谁给我发了消息", task.getString("goal"))
        // Sends the task back through the relay as an agent_event with one step, the progress the
        // home card must show.
        cloud.relay.push(JSONObject(task.toString()).put("to", "agent_event").put("steps", JSONArray().put("点开小红的消息")))
        waitFor("progress") { Screen.has(a, "点开小红的消息") }
        Screen.tap(a, "让 AI 停下")
        // Stopping marks the server's task cancelled and removes the in-progress state from home.
        waitFor("cancelled") { cloud.tasks.single().getString("status") == "cancelled" && !Screen.has(a, "正在做") }
    }
}
