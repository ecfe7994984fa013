/*
 * The app's start. It starts the file log, keeps the screen the user is on (login gate while a cloud server has no
 * sign-in, then home, Mine, help or the resend list) with the main and support dialogs over it, refreshes the
 * screen's state every second while shown, and wires every action bundle to the flows that do the work: the
 * account, the box, the first-run setup chain, capture consent, the AI switch, the cloud agent, the resend store
 * and the support calls. Results of the pages it opens come back by the SetupFlow request codes.
 */
package com.drarovia.eye

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.drarovia.eye.ui.DialogActions
import com.drarovia.eye.ui.HelpScreenKt
import com.drarovia.eye.ui.HomeActions
import com.drarovia.eye.ui.HomeScreen
import com.drarovia.eye.ui.LoginGateKt
import com.drarovia.eye.ui.MainDialogs
import com.drarovia.eye.ui.MineActions
import com.drarovia.eye.ui.MineScreenKt
import com.drarovia.eye.ui.ResendActions
import com.drarovia.eye.ui.ResendCardsKt
import com.drarovia.eye.ui.Screen
import com.drarovia.eye.ui.SetupActions
import com.drarovia.eye.ui.SupportActions
import com.drarovia.eye.ui.SupportDialogs
import com.drarovia.eye.ui.SupportDialogsKt
import com.drarovia.eye.ui.ThemeKt
import kotlinx.coroutines.delay
import unnamed.a60
import unnamed.i70
import unnamed.l60
import unnamed.p60
import androidx.compose.runtime.Composer as RealComposer

class MainActivity : ComponentActivity() {
    private lateinit var ai: AiStatus
    private lateinit var agent: AgentHome
    private lateinit var account: AccountFlow
    private lateinit var box: BoxSetup
    private lateinit var chain: SetupChain

    private var screen by mutableStateOf<Screen>(Screen.Loading)
    private var mainDialogs by mutableStateOf(MainDialogs())
    private var supportDialogs by mutableStateOf(SupportDialogs())
    /** The hint of the last box or capture step, shown as the home page's status line. */
    private var notice: String? = null
    private var loginBusy = false
    private var loginMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileLog.init(this)
        ai = AiStatus(this)
        agent = AgentHome(this)
        account = AccountFlow(this, ai, agent)
        box = BoxSetup(this, { refresh() }, { hint: String? -> notice = hint; refresh() })
        chain = SetupChain(this, box, { startCapture() }, { !supportDialogs.consent })
        supportDialogs = SupportDialogs(consent = !Settings.asked(this, Settings.PRIVACY_AGREED))
        if (intent.getBooleanExtra(ResendStore.EXTRA_OPEN_LIST, false)) screen = Screen.Resend(ResendStore.list(this))
        setContent {
            Themed {
                LaunchedEffect(Unit) {
                    while (true) {
                        refresh()
                        delay(1000)
                    }
                }
                Shown(screen)
                SupportDialogsKt.SupportDialogsUi(supportDialogs, supportActions, i70.wrap(currentComposer), 0)
                MainDialogsUi(mainDialogs)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(ResendStore.EXTRA_OPEN_LIST, false)) screen = Screen.Resend(ResendStore.list(this))
    }

    override fun onResume() {
        super.onResume()
        chain.onResume()
        refresh()
    }

    /** Rebuilds the shown screen's state; also follows sign-in changes and polls the AI's last call. */
    private fun refresh() {
        val signedIn = SetupFlow.isLoggedIn(this)
        account.onLoginState(signedIn)
        if (notice != null && (BoxSetup.isConnectHint(notice) && ScreenCaptureService.boxConnected ||
                BoxSetup.isPermissionHint(notice) && SetupFlow.hasBluetoothPermission(this))) notice = null
        screen = when (val shown = screen) {
            is Screen.Loading, is Screen.Login, is Screen.Home -> when {
                !signedIn -> Screen.Login(loginBusy, loginMessage)
                else -> {
                    if (shown !is Screen.Home) onSignedIn()
                    Screen.Home(MainScreensKt.homeState(this, ai, agent, notice, chain.running, box.connecting()))
                }
            }
            is Screen.Mine -> Screen.Mine(mine())
            is Screen.Resend -> Screen.Resend(ResendStore.list(this))
            is Screen.Help -> shown
        }
        if (signedIn) ai.poll { refresh() }  // it asks only a cloud server, at most every POLL_MS
    }

    private fun onSignedIn() {
        loginBusy = false
        loginMessage = null
        agent.refresh { refresh() }  // without a cloud account it answers nothing
    }

    /** The Mine page's state; its developer options still open only after five taps on the version. */
    private fun mine() = MainScreensKt.mineState(this)

    private fun startCapture() {
        Settings.setFlag(this, Settings.STOPPED_BY_USER, false)
        CaptureRequest.start(this) { reason ->
            notice = when (reason) {
                null, "superseded" -> null
                "no_overlay_permission" -> "先允许「显示在其他应用上层」，再点「开始」"
                else -> "录屏授权框没弹出来，再点一次「开始」"
            }
            refresh()
        }
    }

    private fun open(url: String) {
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .onFailure { toast(this, "打不开网页") }
    }

    /** A page of the cloud's site (the same host as the tutorial). */
    private fun sitePage(path: String) =
        open(CloudAccount.tutorialUrl(Settings.serverUrl(this)).substringBefore("/#") + path)

    private fun copyForAi() {
        if (!account.copyForAi()) toast(this, "先登录才能复制")
        refresh()
    }

    private val homeActions by lazy {
        HomeActions(
            a60 { copyForAi() },
            a60 { open(CloudAccount.tutorialUrl(Settings.serverUrl(this))) },
            a60 { open(CloudAccount.tutorialUrl(Settings.serverUrl(this))) },
            a60 { box.connect() },
            a60 { box.repair() },
            a60 { startCapture() },
            a60 { screen = Screen.Mine(mine()) },
            l60 { goal -> agent.send(goal as String) { refresh() } },
            a60 { agent.cancel { refresh() } },
            a60 { LegacyApp.uninstall(this) },
            a60 { AiSwitch.INSTANCE.set(this, !AiSwitch.INSTANCE.stopped(this)); refresh() },
            a60 { SetupFlow.launchA11yShortcutSettings(this) },
            a60 { SetupFlow.launchPermission(this, SetupStep.SHARE_GUARD) },
            SetupActions(
                a60 { chain.start(); refresh() },
                a60 { (screen as? Screen.Home)?.state?.setup?.let { SetupFlow.skip(this, it.step) }; refresh() },
                a60 { runCatching { openAppSettings(this) } },
            ),
            resendActions,
        )
    }

    private val resendActions by lazy {
        ResendActions(
            l60 { pkg ->
                packageManager.getLaunchIntentForPackage(pkg as String)?.let { startActivity(it) }
                    ?: toast(this, "手机上没有这个 App")
            },
            l60 { key -> ResendStore.remove(this, key as String); refresh() },
            l60 { show -> screen = if (show == true) Screen.Resend(ResendStore.list(this)) else Screen.Loading; refresh() },
        )
    }

    private val mineActions by lazy {
        MineActions(
            onBack = a60 { screen = Screen.Loading; refresh() },
            onLogout = a60 { mainDialogs = MainDialogs(confirmLogout = true) },
            onCopy = a60 { copyForAi() },
            onRotateKey = a60 { mainDialogs = MainDialogs(confirmRotate = true) },
            onTutorial = a60 { open(CloudAccount.guideUrl(Settings.serverUrl(this), Build.BRAND.lowercase())) },
            onBoxUpdate = a60 {
                BoxFirmware.startUpdate(ScreenCaptureService.boxLink()) { err ->
                    runOnUiThread { toast(this, err ?: "盒子升级好了"); refresh() }  // answers on the update's thread
                }
                refresh()
            },
            onBoxSound = l60 { on -> BoxScreen.setSound(this, on as Boolean); refresh() },
            onReplaceBox = a60 { supportDialogs = supportDialogs.copy(confirmReplaceBox = true) },
            onStop = a60 {
                Settings.setFlag(this, Settings.STOPPED_BY_USER, true)
                stopService(Intent(this, ScreenCaptureService::class.java))
                refresh()
            },
            onNotifyAccess = a60 { runCatching { openNotifyAccessSettings(this) } },
            onNotification = a60 { if (!SetupFlow.requestNotification(this)) runCatching { openAppSettings(this) } },
            onBattery = a60 { SetupFlow.launchPermission(this, SetupStep.BATTERY) },
            onPopup = a60 { SetupFlow.launchPermission(this, SetupStep.POPUP) },
            onCheckUpdate = a60 {
                AppUpdate.check(this) { update, err ->
                    if (update != null) mainDialogs = MainDialogs(update = update) else toast(this, err ?: "已是最新版本")
                }
            },
            onHelp = a60 { screen = Screen.Help },
            onFeedback = a60 { supportDialogs = supportDialogs.copy(feedback = true) },
            onCallSupport = a60 {
                runCatching { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mine().supportPhone))) }
            },
            onDeleteAccount = a60 { supportDialogs = supportDialogs.copy(confirmDelete = true) },
            onTerms = a60 { sitePage("/terms") },
            onPrivacy = a60 { sitePage("/privacy") },
            onSaveServer = l60 { url ->
                Settings.saveServerUrl(this, (url as String).trim())
                // start again: the service's link and the shown screen follow the new address
                stopService(Intent(this, ScreenCaptureService::class.java))
                screen = Screen.Loading
                refresh()
            },
        )
    }

    private val supportActions by lazy {
        SupportActions(
            a60 {
                Settings.setFlag(this, Settings.PRIVACY_AGREED, true)
                supportDialogs = supportDialogs.copy(consent = false)
            },
            a60 { finish() },
            a60 { sitePage("/terms") },
            a60 { sitePage("/privacy") },
            l60 { text ->
                supportDialogs = supportDialogs.copy(feedbackSending = true)
                SupportApi.feedback(this, text as String) { err ->
                    supportDialogs = supportDialogs.copy(feedback = err != null, feedbackSending = false)
                    toast(this, err ?: "收到了，谢谢你的反馈")
                }
            },
            a60 {
                supportDialogs = supportDialogs.copy(confirmReplaceBox = false)
                notice = box.forgetBox()
                screen = Screen.Loading
                refresh()
            },
            a60 {
                supportDialogs = supportDialogs.copy(deleting = true)
                SupportApi.deleteAccount(this) { err ->
                    supportDialogs = supportDialogs.copy(confirmDelete = err != null, deleting = false)
                    if (err != null) toast(this, err) else screen = Screen.Loading
                    refresh()
                }
            },
            a60 { supportDialogs = supportDialogs.copy(feedback = false, confirmReplaceBox = false, confirmDelete = false) },
        )
    }

    private val dialogActions by lazy {
        DialogActions(
            a60 { mainDialogs = MainDialogs() },
            a60 { mainDialogs.update?.let { open(it.url) }; mainDialogs = MainDialogs() },
            a60 { mainDialogs = MainDialogs(); account.rotateKey() },
            a60 { mainDialogs = MainDialogs(); account.logout(); screen = Screen.Loading; refresh() },
        )
    }

    @Composable
    private fun Shown(shown: Screen) {
        val c = i70.wrap(currentComposer)
        when (shown) {
            is Screen.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is Screen.Login -> LoginGateKt.LoginGateScreen(
                shown.busy, shown.message,
                a60 { loginBusy = true; loginMessage = null; account.openLogin(); refresh() },
                a60 { sitePage("/terms") }, a60 { sitePage("/privacy") }, c, 0,
            )
            is Screen.Home -> HomeScreen(shown.state, homeActions)
            is Screen.Mine -> MineScreenKt.MineScreen(shown.state, mineActions, c, 0)
            is Screen.Help -> HelpScreenKt.HelpScreen(a60 { screen = Screen.Mine(mine()) }, c, 0)
            is Screen.Resend -> ResendCardsKt.ResendScreen(shown.cards, resendActions, c, 0)
        }
    }

    /** The main dialogs through the support dialogs' confirmation dialog (Ask, reached by its restart entry). */
    @Composable
    private fun MainDialogsUi(d: MainDialogs) {
        val c = i70.wrap(currentComposer)
        val a = dialogActions
        val update = d.update
        when {
            update != null -> SupportDialogsKt.restartAsk(
                "有新版本 ${update.version}", "现在是 ${AppUpdate.displayVersion}。更新后 AI 手机盒子会重新打开。", "去更新",
                a.onUpdate, a.onDismiss, false, 0, 32, c, 0,
            )
            d.confirmRotate -> SupportDialogsKt.restartAsk(
                "换一把钥匙？", "旧钥匙立刻失效，电脑上的 AI 要用新钥匙重新配。", "换钥匙",
                a.onRotate, a.onDismiss, true, 0, 0, c, 0,
            )
            d.confirmLogout -> SupportDialogsKt.restartAsk(
                "退出登录？", "退出后电脑上的 AI 不能再操作这台手机，重新登录就能恢复。", "退出登录",
                a.onLogout, a.onDismiss, false, 0, 32, c, 0,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Themed(content: @Composable () -> Unit) {
        val body = content as (RealComposer, Int) -> Unit
        ThemeKt.BrandTheme(p60 { composer, changed -> body(i70.unwrap(composer), changed as Int) }, i70.wrap(currentComposer), 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SetupFlow.REQUEST_BOX_CHOOSER -> box.onChooserResult(resultCode, data)
            SetupFlow.REQUEST_LOGIN -> {
                loginBusy = false
                if (!account.onLoginResult(resultCode, data) { err -> loginMessage = err; refresh() }) refresh()
            }
            else -> refresh()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            SetupFlow.REQUEST_BLUETOOTH -> box.onPermissionResult()
            SetupFlow.REQUEST_BASIC -> chain.onResume()
        }
        refresh()
    }
}
