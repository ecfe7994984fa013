/*
 * Tests MainActivity's home: the homeFocus choice of the top card, and the live screens for setup,
 * capture consent, pairing, the AI switch and the resend list. homeFocus takes a HomeState and
 * HomeActions and returns a title, a Tone and optional action and icon callbacks, so its order of
 * checks is tested without any screen. The other tests run against HubStandIn: setUp() makes the
 * phone ready and online, and running() adds a bonded box and a started capture service. end()
 * closes the screen, the service and the hub after each test.
 */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.companion.CompanionDeviceManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings as SystemSettings
import com.drarovia.eye.ui.AgentUi
import com.drarovia.eye.ui.HomeActions
import com.drarovia.eye.ui.HomeState
import com.drarovia.eye.ui.ResendActions
import com.drarovia.eye.ui.SetupActions
import com.drarovia.eye.ui.SetupUi
import com.drarovia.eye.ui.Tone
import com.drarovia.eye.ui.homeFocus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import standins.BoxStandIn
import standins.HubStandIn
import standins.ProjectionGrant
import unnamed.a60
import unnamed.l60

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hub = HubStandIn()
    /**
     * Set by capture() only; end() destroys it when present.
     */
    private var service: org.robolectric.android.controller.ServiceController<ScreenCaptureService>? = null

    @After
    fun end() {
        Screen.end()
        service?.destroy()
        hub.close()
    }

    /** Starts the capture service with the screen shared, as the consent's grant does. */
    private fun capture() {
        ScreenCaptureService.start(app, Activity.RESULT_OK, ProjectionGrant().intent())
        service = Robolectric.buildService(ScreenCaptureService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    private fun home() = Screen.start(MainActivity::class.java)

    /** Past the privacy notice and the first-run guide, online, pointed at the local hub. */
    private fun setUp() {
        Settings.setFlag(app, Settings.PRIVACY_AGREED, true)
        Settings.markAsked(app, Settings.SETUP_COMPLETED)
        Settings.saveServerUrl(app, hub.url)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** The capture service running with the screen shared and the bonded box linked. */
    private fun running(): BoxStandIn {
        val box = BoxStandIn(app).apply { bonded(true) }
        capture()
        // Settles the screen twenty times so the box link can complete before home is read.
        repeat(20) { Screen.settle() }
        return box
    }

    @Test
    fun theFocusFollowsTheFirstThingThatNeedsTheUser() {
        val called = mutableListOf<String>()
        // Each action records its name when run, so the last name in called shows which action the
        // card's button fired.
        fun a(name: String) = a60 { called += name }
        val actions = HomeActions(a("copy"), a("world"), a("guide"), a("connect"), a("repair"), a("start"), a("mine"),
            l60 { }, a("cancel"), a("legacy"), a("ai"), a("shortcut"), a("share"),
            SetupActions(a("setup"), a("skip"), a("unlock")), ResendActions(l60 { }, l60 { }, l60 { }))
        // A state where nothing needs the user; the field order follows HomeState's constructor.
        val well = HomeState(false, false, true, true, true, true, true, false, false, true, "已连接", true, true, 1L, false,
            null, AgentUi(false, 0, null, false, null), null, null, false, false, false, false)
        fun check(state: HomeState, tone: Tone, title: String, action: String?) {
            val focus = homeFocus(state, actions)
            assertEquals(title, focus.title)
            assertEquals(tone, focus.tone)
            focus.onAction?.invoke()
            // removeLastOrNull gives null when the card has no action, so a null expectation
            // proves that no button fired.
            assertEquals(action, called.removeLastOrNull())
        }
        // A setup step at the A11Y stage, step 1 of 5.
        val step = SetupUi(SetupStep.A11Y, 1, 5, "d", "t", false, true, false)
        // later checks only apply once the earlier ones are clear
        check(well.copy(legacyApp = true, boxPaused = true, guide = true, setup = step), Tone.TODO, "先卸载旧版 App", "legacy")
        check(well.copy(boxPaused = true, guide = true, setup = step), Tone.TODO, "盒子暂停了", null)
        check(well.copy(guide = true, setup = step, loggedIn = false), Tone.TODO, "打开「读屏服务」", "setup")
        check(well.copy(loggedIn = false, phoneOnline = false), Tone.TODO, "要重新登录", null)
        check(well.copy(phoneOnline = false, connection = "连接中"), Tone.TODO, "手机没联网", null)
        check(well.copy(connection = "连接中", a11yShortcut = true), Tone.BUSY, "正在连服务器", null)
        check(well.copy(a11yShortcut = true, capturing = false), Tone.TODO, "关掉读屏快捷方式", "shortcut")
        check(well.copy(capturing = false, boxBonded = false), Tone.TODO, "AI 看不到屏幕", "start")
        check(well.copy(boxBonded = false, boxConnected = false), Tone.TODO, "还没连盒子", "connect")
        check(well.copy(boxConnected = false, settling = true), Tone.BUSY, "正在连盒子", null)
        check(well.copy(boxConnected = false, aiStopped = true), Tone.TODO, "盒子没连上", "repair")
        check(well.copy(aiStopped = true, shareBlurred = true), Tone.TODO, "AI 已停止", "ai")
        check(well.copy(shareBlurred = true), Tone.TODO, "关掉屏幕共享防护", "share")
        // With cloud on and a last call recorded, the card confirms the AI is linked and its
        // button copies.
        check(well, Tone.OK, "电脑上的 AI 已连上", "copy")
        check(well.copy(aiLastCallMs = null, aiWaiting = true), Tone.OK, "等电脑上的 AI 第一次调用", "copy")
        // With cloud off, the card is plain ready and has no action.
        check(well.copy(cloud = false), Tone.OK, "一切就绪", null)
        // The ready card's icon runs the ai action.
        homeFocus(well, actions).onIcon!!.invoke()
        assertEquals(listOf("ai"), called)
    }

    @Test
    fun theGuideStepsSkipsAndUnlocks() {
        Settings.setFlag(app, Settings.PRIVACY_AGREED, true)
        Settings.saveServerUrl(app, hub.url)
        val a = home()
        // Without setup marked done, the guide opens on step 1 of 5 with the box step first.
        assertTrue(Screen.has(a, "第 1 步，共 5 步"))
        assertTrue(Screen.has(a, "盒子插上电，放在手机旁边"))
        Screen.tap(a, "跳过引导")
        assertTrue(Screen.has(a, "打开「读屏服务」"))
        assertFalse(Screen.has(a, "跳过引导"))  // only the box can be skipped
        Screen.tap(a, "去解除限制")
        // The restriction button opens this app's details settings.
        assertEquals(SystemSettings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        Screen.tap(a, "去打开")  // the chain starts with the permissions it can ask at once
        assertEquals(SetupFlow.REQUEST_BASIC, shadowOf(a).lastRequestedPermission.requestCode)
        // While the permissions are being asked, a waiting text is shown.
        assertTrue(Screen.has(a, "请稍候…"))
    }

    @Test
    fun theButtonsAskForCaptureAndPairTheBox() {
        setUp()
        val a = home()
        assertTrue(Screen.has(a, "AI 看不到屏幕"))
        Screen.tap(a, "开始")
        // Three settle passes let the capture request launch ConsentActivity.
        repeat(3) { Screen.settle() }
        assertEquals(ConsentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The first screen is closed and capture started directly, so the second home finds
        // capture on and the box as the next thing missing.
        Screen.end()
        capture()
        // A box nearby that is not bonded, so home asks to connect one.
        BoxStandIn(app)  // a box nearby, not yet paired
        val b = home()
        assertTrue(Screen.has(b, "还没连盒子"))
        Screen.tap(b, "连接盒子")
        // Connecting starts a companion device association, shown by its callback being set.
        assertNotNull(shadowOf(b.getSystemService(CompanionDeviceManager::class.java)).lastAssociationCallback)
    }

    @Test
    fun stopsAndResumesTheAi() {
        setUp()
        running()
        val a = home()
        assertTrue(Screen.has(a, "一切就绪"))
        Screen.tap(a, "点图标停止 AI")
        // Stopping is saved in AiSwitch and shown on home.
        assertTrue(AiSwitch.INSTANCE.stopped(app))
        assertTrue(Screen.has(a, "AI 已停止"))
        // The last stopped message the hub received must read exactly type stopped with stopped
        // true.
        assertEquals(JSONObject().put("type", "stopped").put("stopped", true).toString(),
            generateSequence { hub.poll() }.last { it.optString("type") == "stopped" }.toString())
        Screen.tap(a, "恢复 AI")
        // Resuming clears the switch and home is ready again.
        assertFalse(AiSwitch.INSTANCE.stopped(app))
        assertTrue(Screen.has(a, "一切就绪"))
    }

    @Test
    fun theResendListOpensFromItsNotificationCopiesOpensTheAppAndDismisses() {
        setUp()
        val card = JSONObject().put("v", 1).put("key", "k1").put("post", "p").put("platform", "抖音").put("app", "抖音")
            .put("appPackage", "com.ss.android.ugc.aweme").put("title", "新品上架").put("body", "今天八折").put("mediaCount", 0)
            .put("hint", "").put("reason", "发布失败").put("createdAt", "2026-12-16T08:00:00+08:00")
        // Saving the card returns its key and posts one notification.
        assertEquals("k1", ResendStore.save(app, card.toString()))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's content intent opens MainActivity on the resend list.
        val opened = shadowOf(posted.contentIntent).savedIntent
        val a = Screen.start(MainActivity::class.java, opened)
        assertTrue(Screen.has(a, "待补发"))
        assertTrue(Screen.has(a, "新品上架"))
        Screen.tap(a, "复制")
        assertEquals("新品上架", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Installs the card's appPackage with a launcher activity so the open button has something
        // to launch.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.ss.android.ugc.aweme"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.ss.android.ugc.aweme" }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(android.content.ComponentName("com.ss.android.ugc.aweme", "Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(android.content.ComponentName("com.ss.android.ugc.aweme", "Main"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        Screen.tap(a, "打开")
        // The open button launches the card's appPackage.
        assertEquals("com.ss.android.ugc.aweme", shadowOf(a).nextStartedActivity.`package`)
        Screen.tap(a, "我发好了")
        // Marking the post done removes the card from the store and from the screen.
        assertTrue(ResendStore.list(app).isEmpty())
        assertFalse(Screen.has(a, "新品上架"))
    }
}
