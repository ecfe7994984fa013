/* The app's start, MainActivity: the login gate, the privacy consent, every Mine row, help and the support dialogs. */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.security.MessageDigest
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standins.BoxBond
import standins.BoxStandIn
import standins.Cloud
import standins.HubStandIn
import standins.ProjectionGrant

/**
 * Renders in native graphics mode; each test gets a fresh Cloud, and end() closes the screen and
 * that server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GateAndMineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cloud = Cloud()
    /**
     * Lazy, so the API base is computed from the server's URL only when a test uses it.
     */
    private val base by lazy { CloudAccount.apiBase(cloud.url) }

    @After
    fun end() {
        Screen.end()
        cloud.close()
    }

    /** The app with privacy agreed; [mine] taps the home page's one control without a label, the mine button. */
    private fun start(mine: Boolean = false): MainActivity {
        Settings.markAsked(app, Settings.PRIVACY_AGREED)
        return Screen.start(MainActivity::class.java).also { if (mine) Screen.tap(it, "") }
    }

    /** Signed in to the cloud stand-in, on Mine. */
    private fun mine(): MainActivity {
        signIn(app, cloud)
        return start(mine = true)
    }

    /**
     * Takes the next activity the page started and renders its action and data as one string, so
     * one comparison checks both; data prints as null when there is none.
     */
    private fun opened(a: Activity) = shadowOf(a).nextStartedActivity.let { "${it.action} ${it.dataString}" }

    /**
     * Waits until the latest toast has exactly this text.
     */
    private fun toast(text: String) = waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun signsInFromTheGate() {
        Settings.saveServerUrl(app, cloud.url)
        val a = start()
        Screen.tap(a, "手机号登录")
        val login = shadowOf(a).nextStartedActivityForResult
        // The login page is started for a result with SetupFlow.REQUEST_LOGIN.
        assertEquals(listOf(SetupFlow.REQUEST_LOGIN, LoginActivity::class.java.name), listOf(login.requestCode, login.intent.component!!.className))
        val page = Intent().setData(Uri.parse(cloud.signIn(login.intent.dataString!!)))
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, page)
        // Once the result is handled the gate gives way to home, shown by its connect-box button.
        waitFor("home") { Screen.has(a, "连接盒子") }
        assertFalse(Screen.has(a, "手机号登录"))
        assertEquals("小明", CloudAccount.account(app)!!.name)
    }

    @Test
    fun privacyConsentShowsUntilAgreedAndDisagreeCloses() {
        val a = Screen.start(MainActivity::class.java)
        assertTrue(Screen.has(a, "欢迎使用 AI 手机盒子"))
        // Agreeing records the flag and hides the notice, and a new start does not show it again.
        Screen.tap(a, "同意")
        assertTrue(Settings.asked(app, Settings.PRIVACY_AGREED))
        assertFalse(Screen.has(a, "欢迎使用 AI 手机盒子"))
        assertFalse(Screen.has(Screen.start(MainActivity::class.java), "欢迎使用 AI 手机盒子"))
        // Clearing the flag brings the notice back; disagreeing finishes the activity and leaves
        // the flag unset.
        Settings.setFlag(app, Settings.PRIVACY_AGREED, false)
        val b = Screen.start(MainActivity::class.java)
        Screen.tap(b, "不同意")
        assertTrue(b.isFinishing)
        assertFalse(Settings.asked(app, Settings.PRIVACY_AGREED))
    }

    @Test
    fun copiesRotatesTheKeyAndLogsOutBehindConfirmations() {
        val a = mine()
        Screen.tap(a, "复制给电脑上的 AI")
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        // The clipboard holds exactly the instructions built from the current account.
        assertEquals(CloudAccount.instructionsForAi(CloudAccount.account(app)!!), clip)
        val key = CloudAccount.account(app)!!.apiKey
        Screen.tap(a, "换一把钥匙")
        // Rotation is behind a confirmation dialog; the key changes only after confirming.
        assertTrue(Screen.has(a, "旧钥匙立刻失效，电脑上的 AI 要用新钥匙重新配。"))
        Screen.tap(a, "换钥匙")
        waitFor("new key") { CloudAccount.account(app)!!.apiKey != key }
        Screen.tap(a, "退出登录")
        assertTrue(Screen.has(a, "退出登录？"))
        // The dialog's confirm button has the same label as the row, so a second tap confirms.
        Screen.tap(a, "退出登录")
        waitFor("gate") { Screen.has(a, "手机号登录") }
        assertNull(CloudAccount.deviceToken(app))
    }

    @Test
    fun checksForUpdatesAndFiveTapsOpenTheServerAddress() {
        val a = mine()
        // Before each of the five taps on check-for-updates the developer options are still
        // hidden; after the fifth the server address can be edited.
        repeat(5) {
            assertFalse(Screen.has(a, "开发者选项"))
            Screen.tap(a, "检查更新")
        }
        // Every check shows a toast; with no newer version the last one says there is no update.
        waitFor("checks") { ShadowToast.shownToastCount() == 5 }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        // Raising the server's app version makes the next check offer 1.8.0.
        cloud.appVersion = "1.8.0"
        Screen.tap(a, "检查更新")
        waitFor("update") { Screen.has(a, "有新版本 1.8.0") }
        Screen.tap(a, "去更新")
        // The download link is the API base without its /phone suffix, followed by /app-1.8.0.apk.
        assertEquals("${Intent.ACTION_VIEW} ${base.removeSuffix("/phone")}/app-1.8.0.apk", opened(a))
        Screen.type(a, " auto ")
        Screen.tap(a, "保存并重新开始")
        // The typed address is trimmed before it is saved.
        assertEquals("auto", Settings.serverUrl(app))
        // Saving stops the capture service and returns to home.
        assertEquals(ScreenCaptureService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(Screen.has(a, "连接盒子"))
    }

    @Test
    fun rowsOpenTheirPages() {
        val a = mine()
        Screen.tap(a, "进度显示在通知栏")
        // The first tap on the notification row asks for POST_NOTIFICATIONS and starts no
        // activity; the second tap below opens the app's details settings.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).lastRequestedPermission.requestedPermissions.single())
        val pkg = "package:${app.packageName}"
        // Rows are tapped in order and the activity each started is read at once, so results pair
        // with the expected intents by position; the guide URL ends with the device brand in
        // lowercase.
        assertEquals(listOf(
            "${Intent.ACTION_VIEW} $base/guide/${Build.BRAND.lowercase()}",
            "${android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS} null",
            "${android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS} $pkg",
            "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS $pkg",
            "${android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION} $pkg",
            "${Intent.ACTION_DIAL} tel:13000000000",
            "${Intent.ACTION_VIEW} $base/terms",
            "${Intent.ACTION_VIEW} $base/privacy",
        ), listOf("图文教程", "读私信通知", "进度显示在通知栏", "后台运行", "后台弹出", "联系客服", "用户协议", "隐私政策")
            .map { Screen.tap(a, it); opened(a) })
    }

    @Test
    fun helpOpensFromMineItsQuestionsOpenAndBackReturns() {
        val a = mine()
        Screen.tap(a, "常见问题")
        val answer = "旧钥匙立刻失效"
        // The help page starts with its answers collapsed; tapping a question reveals its answer.
        assertFalse(Screen.has(a, answer))
        Screen.tap(a, "钥匙发错人了？")
        assertTrue(Screen.has(a, answer))
        Screen.tap(a, "返回")
        // Both the page's back button and system back return to Mine, recognised by its
        // delete-account row.
        assertTrue(Screen.has(a, "注销账号"))
        Screen.tap(a, "常见问题")
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.has(a, "注销账号"))
    }

    @Test
    fun feedbackSendsTheTextWithTheRecentLog() {
        // The log is reset and given one line so the feedback can be shown to carry it.
        freshLog(app)
        FileLog.info("盒子连上了")
        val a = mine()
        Screen.tap(a, "问题反馈")
        Screen.type(a, "AI 点不动微信")
        Screen.tap(a, "提交")
        toast("收到了，谢谢你的反馈")
        assertEquals("AI 点不动微信", cloud.feedback.single().getString("text"))
        // The recent log reaches the server as log entries, separately from the feedback text, so
        // it is awaited.
        waitFor("log") { cloud.logs.any { it.getString("message").contains("盒子连上了") } }
        // Once sent, the typed text is no longer on screen.
        assertFalse(Screen.has(a, "AI 点不动微信"))
    }

    @Test
    @Config(shadows = [BoxBond::class])
    fun replaceBoxAsksThenUnpairs() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        BoxStandIn(app).bonded(true)
        val a = mine()
        Screen.tap(a, "更换盒子")
        assertTrue(Screen.has(a, "手机会忘掉现在这个盒子"))
        Screen.tap(a, "更换")
        // Replacing both forgets the bonded box on the phone and unbinds it on the server.
        waitFor("unpaired") { BoxLink.bondedBox(app) == null && !cloud.boxBound }
        assertTrue(Screen.has(a, "旧盒子已解除"))
    }

    @Test
    fun deleteAccountAsksThenSignsOut() {
        val a = mine()
        val token = CloudAccount.deviceToken(app)
        Screen.tap(a, "注销账号")
        assertTrue(Screen.has(a, "删除后无法恢复"))
        Screen.tap(a, "确认注销")
        waitFor("gate") { Screen.has(a, "手机号登录") }
        assertNull(CloudAccount.deviceToken(app))
        val me = Request.Builder().url("$base/api/me").header("Authorization", "Bearer $token").build()
        // After deletion the server refuses the old device token with 401.
        assertEquals(401, OkHttpClient().newCall(me).execute().use { it.code })
    }

    @Test
    fun boxRowsUpdateTheFirmwareSetTheSoundAndStopCapture() {
        // use closes the hub when the block ends, after the service has been destroyed.
        HubStandIn().use { hub ->
            Settings.saveServerUrl(app, hub.url)
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
            val box = BoxStandIn(app).apply { bonded(true) }
            ScreenCaptureService.start(app, Activity.RESULT_OK, ProjectionGrant().intent())
            val service = Robolectric.buildService(ScreenCaptureService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            // The connected box first reports firmware 0.6.0.
            waitFor("box") { BoxFirmware.boxVersion == "0.6.0" }
            // The image begins with its version line, and its SHA-256 as lowercase hex goes into
            // the offer with its size and URL.
            val image = ("0.7.0\n" + "firmware".repeat(700)).toByteArray()
            val sha = MessageDigest.getInstance("SHA-256").digest(image).joinToString("") { "%02x".format(it) }
            MockWebServer().use { files ->
                files.enqueue(MockResponse.Builder().body(Buffer().write(image)).build())
                files.start()
                // debugOffer sets the offer directly, pointing at the local file server.
                BoxFirmware.debugOffer(BoxFirmware.Latest("0.7.0", image.size, sha, files.url("/fw.bin").toString()))
                val a = start(mine = true)
                Screen.tap(a, "盒子提示音")
                // Tapping the sound row turns the box's sound off.
                waitFor("sound off") { !box.sound }
                Screen.tap(a, "有新版 0.7.0")
                toast("盒子升级好了")
                assertEquals("0.7.0", box.fw)
                Screen.tap(a, "暂停看屏幕")
                // Pausing marks capture as stopped by the user and stops the service.
                assertTrue(Settings.asked(app, Settings.STOPPED_BY_USER))
                assertEquals(ScreenCaptureService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            }
            service.destroy()
        }
    }
}
