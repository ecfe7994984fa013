/*
 * Decides which onboarding steps this device needs, whether each one is finished, and which
 * settings page opens for it. REQUIRED drops steps by manufacturer and SDK level. pending() then
 * keeps the REQUIRED steps that isDone() does not yet accept. launchPermission() and the request*
 * helpers open pages or runtime-permission dialogs using the REQUEST_* codes. Some steps cannot be
 * read back from the system, so they rely on "asked" flags in Settings. Those flags are written
 * before the page opens, so once a step is launched it counts as done.
 */
package com.drarovia.eye

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process

/** 新手引导：每一步是否做完、说明文字，以及怎么打开对应的设置页。 */
object SetupFlow {
    // MIUI「后台弹出界面」权限的 opCode
    private const val MIUI_OP_BACKGROUND_START = 10021
    /**
     * Read once when the object is first initialised; it is compared case-insensitively, so
     * "XIAOMI" and "xiaomi" also match.
     */
    private val xiaomi = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /** Android 11 起读屏服务自己就能截屏，不需要单独开屏幕画面。 */
    val a11yCanCapture: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** 按机型和系统版本去掉用不上的步骤。 */
    val REQUIRED: List<SetupStep> = SetupStep.entries.filter { step ->
        !(step == SetupStep.AUTOSTART && !AutoStart.INSTANCE.supported
            || step == SetupStep.CAPTURE && a11yCanCapture
            || step == SetupStep.SHARE_GUARD && !ShareGuard.xiaomiBrand
            || step == SetupStep.POPUP && !xiaomi)
    }

    /**
     * Lists the steps whose finished state cannot be queried and so must be remembered. Steps that
     * map to null get no flag in launchPermission().
     */
    private fun askKey(step: SetupStep): String? = when (step) {
        SetupStep.BATTERY -> "battery_asked"
        SetupStep.AUTOSTART -> "autostart_asked"
        SetupStep.MEDIA -> "media_asked"
        SetupStep.POPUP -> "popup_asked"
        else -> null
    }

    /**
     * Zero is PackageManager.PERMISSION_GRANTED.
     */
    private fun granted(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** 每一步为什么要做。 */
    fun detail(step: SetupStep): String = when (step) {
        SetupStep.BOX -> "盒子插上电，放在手机旁边"
        SetupStep.A11Y -> "AI 靠它看屏幕、打字"
        SetupStep.NOTIFY -> "客户发来私信，AI 第一时间知道并回复"
        SetupStep.CAPTURE -> "安卓 10 读屏截不了屏，要靠它看屏幕"
        SetupStep.SHARE_GUARD -> "开着时 AI 看到的微信、支付宝是一片模糊"
        SetupStep.BATTERY -> "防止系统在后台把 App 关掉"
        SetupStep.AUTOSTART -> "App 被清理后能自己恢复"
        SetupStep.POPUP -> "AI 要帮你打开抖音、微信等 App，不开会被系统拦下"
        SetupStep.MEDIA -> "AI 在电脑和手机之间传照片要用"
    }

    /** 每一步到了系统页该怎么点。 */
    fun tip(step: SetupStep): String = when (step) {
        SetupStep.BOX -> "弹出列表后点「AI-Phone-xxxx」，再点「配对」\n只配一次，以后自动连"
        SetupStep.A11Y -> "「已下载的应用」›「AI 手机盒子读屏」› 打开最上面的开关\n弹框里点「允许」，别点「卸载」\n下面的「快捷方式」别开，碰一下就会关掉读屏"
        SetupStep.NOTIFY -> "找到「AI 手机盒子」，打开开关，弹框里点「允许」\n只收微信、抖音等客服平台的消息"
        SetupStep.CAPTURE -> "弹框里点「立即开始」"
        SetupStep.BATTERY -> if (xiaomi) "到了那页选「无限制」，再返回" else "弹框里点「允许」"
        SetupStep.AUTOSTART -> "找到「AI 手机盒子」，打开开关，再返回"
        SetupStep.MEDIA -> "弹框里点「允许访问全部」"
        SetupStep.SHARE_GUARD -> "点「屏幕共享防护」› 关掉最上面的开关，再返回"
        SetupStep.POPUP -> "点「后台弹出界面」› 选「始终允许」（有的版本是打开开关），再返回"
    }

    /**
     * Each step is judged by live system state where it can be read. BATTERY, AUTOSTART, POPUP and
     * MEDIA also accept their "asked" flag, so a user who opened the page and backed out is not
     * asked again.
     */
    fun isDone(context: Context, step: SetupStep): Boolean = when (step) {
        SetupStep.BOX -> (hasBluetoothPermission(context) && BoxLink.bondedBox(context) != null) ||
            Settings.asked(context, "box_skipped")
        // A step also counts as done when EyeAccessibility.stuck() reports true, even if no
        // service instance is live.
        SetupStep.A11Y -> EyeAccessibility.current != null || EyeAccessibility.stuck(context)
        SetupStep.NOTIFY -> NotifyListener.granted(context)
        SetupStep.CAPTURE -> ScreenCaptureService.isCapturing
        SetupStep.SHARE_GUARD -> !ShareGuard.xiaomiOn(context)
        SetupStep.BATTERY ->
            context.getSystemService(PowerManager::class.java)!!
                .isIgnoringBatteryOptimizations(context.packageName) ||
                Settings.asked(context, "battery_asked")
        SetupStep.AUTOSTART -> Settings.asked(context, "autostart_asked")
        // On Xiaomi, a readable AppOps result decides the step and the flag is ignored. A null
        // result (non-Xiaomi, or the reflective call failed) falls back to the flag.
        SetupStep.POPUP -> xiaomiPopupAllowed(context) ?: Settings.asked(context, "popup_asked")
        // 权限全给了，或者已经问过一次，就算做完
        SetupStep.MEDIA -> MediaTransfer.mediaPermissions().all { p ->
            granted(context, p) || Settings.asked(context, "media_asked")
        }
    }

    /** 小米的「后台弹出界面」没有公开接口；读不到返回 null。 */
    fun xiaomiPopupAllowed(context: Context): Boolean? {
        if (!xiaomi) return null
        // Any failure here yields null rather than false, for example no checkOpNoThrow method or
        // a non-Int result. Only a mode of 0 (AppOpsManager.MODE_ALLOWED) counts as allowed.
        return runCatching {
            val manager = context.getSystemService(AppOpsManager::class.java)
            val check = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            )
            (check.invoke(manager, MIUI_OP_BACKGROUND_START, Process.myUid(), context.packageName) as Int) == AppOpsManager.MODE_ALLOWED
        }.getOrNull()
    }

    /**
     * Returns true only if the branch finished without throwing; every failure is logged with the
     * step title. BOX and CAPTURE reach the else branch and return false. The asked flag is set
     * even when the launch then fails.
     */
    fun launchPermission(activity: Activity, step: SetupStep): Boolean {
        askKey(step)?.let { Settings.markAsked(activity, it) }
        val packageUri = Uri.parse("package:${activity.packageName}")
        return runCatching {
            when (step) {
                SetupStep.NOTIFY -> openNotifyAccessSettings(activity)
                SetupStep.A11Y -> launchA11ySettings(activity)
                SetupStep.BATTERY -> activity.startActivityForResult(
                    Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").setData(packageUri),
                    SetupFlow.REQUEST_BATTERY,
                )
                // A false return from the opener is turned into an exception, so the step reports
                // failure.
                SetupStep.AUTOSTART -> check(AutoStart.INSTANCE.open(activity)) { "自启动页打不开" }
                // Asks only for the permissions still missing, so already-granted ones do not
                // appear in the dialog.
                SetupStep.MEDIA -> activity.requestPermissions(
                    MediaTransfer.mediaPermissions().filterNot { granted(activity, it) }.toTypedArray(),
                    SetupFlow.REQUEST_MEDIA,
                )
                SetupStep.SHARE_GUARD -> check(ShareGuard.launchSettings(activity)) { "屏幕共享防护页打不开" }
                SetupStep.POPUP -> check(launchPopupSettings(activity)) { "后台弹出界面设置页打不开" }
                else -> error("不是权限步骤：$step")
            }
        }.onFailure { FileLog.error("打开「${step.title}」失败", it) }.isSuccess
    }

    /**
     * Keeps REQUIRED's enum order, so the first element is the next step to show.
     */
    fun pending(context: Context): List<SetupStep> = REQUIRED.filterNot { isDone(context, it) }

    /**
     * Only BOX can be skipped. The flag makes isDone(BOX) true without a bonded box, and every
     * other step is left unchanged.
     */
    fun skip(context: Context, step: SetupStep) {
        if (step == SetupStep.BOX) Settings.markAsked(context, "box_skipped")
    }

    /**
     * Each code must stay unique. Results are told apart by these values in the activity's result
     * and permission callbacks.
     */
    const val REQUEST_CAPTURE = 1
    const val REQUEST_BATTERY = 2
    const val REQUEST_NOTIFICATION = 3
    const val REQUEST_MEDIA = 4
    const val REQUEST_POPUP = 5
    const val REQUEST_BLUETOOTH = 6
    const val REQUEST_BOX_CHOOSER = 7
    const val REQUEST_A11Y = 8
    const val REQUEST_LOGIN = 9
    const val REQUEST_BASIC = 10

    /** 不是云端服务器就不用登录；云端要有 device token 才算登录。 */
    fun isLoggedIn(context: Context): Boolean =
        !CloudAccount.isCloud(Settings.serverUrl(context)) || CloudAccount.deviceToken(context) != null

    /** 一次请求蓝牙和传照片还没给的运行时权限；都已给了就返回 false。 */
    fun requestBasicPermissions(activity: Activity): Boolean {
        // Example: on Android 11, hasBluetoothPermission() is true, so only ungranted media
        // permissions are collected.
        val missing = buildList {
            if (!hasBluetoothPermission(activity)) add(Manifest.permission.BLUETOOTH_CONNECT)
            addAll(MediaTransfer.mediaPermissions().filterNot { granted(activity, it) })
        }
        if (missing.isEmpty()) return false
        activity.requestPermissions(missing.toTypedArray(), SetupFlow.REQUEST_BASIC)
        return true
    }

    /**
     * Below Android 12 (S), BLUETOOTH_CONNECT is not a runtime permission, so it counts as held.
     */
    fun hasBluetoothPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            granted(context, Manifest.permission.BLUETOOTH_CONNECT)

    fun requestBluetoothPermission(activity: Activity): Boolean {
        if (hasBluetoothPermission(activity)) return false
        activity.requestPermissions(
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
            SetupFlow.REQUEST_BLUETOOTH,
        )
        return true
    }

    /** Android 13+ 要通知权限，系统框只弹一次。 */
    fun requestNotification(activity: Activity): Boolean {
        // Example: on Android 14 with the permission denied and no flag, this falls through, sets
        // the flag and shows the dialog. Any later call returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            granted(activity, Manifest.permission.POST_NOTIFICATIONS) ||
            Settings.asked(activity, "notification_asked")) return false
        // The flag is written before the request, so a dismissed dialog is never shown again.
        Settings.markAsked(activity, "notification_asked")
        activity.requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            SetupFlow.REQUEST_NOTIFICATION,
        )
        return true
    }

    /** 打开读屏设置页，提示关掉快捷方式。 */
    fun launchA11yShortcutSettings(activity: Activity): Boolean = runCatching {
        // This is the same launch path as the A11Y step, differing only in the toast telling the
        // user to turn off the shortcut.
        launchA11ySettings(activity, A11Y_SHORTCUT_TOAST)
    }.onFailure { FileLog.error("打开读屏快捷方式设置失败", it) }.isSuccess

    /** 先打开本应用的无障碍详情页，打不开再退到无障碍列表。 */
    private fun launchA11ySettings(activity: Activity, toast: String = A11Y_TOAST) {
        // The flattened component string lets the details page go straight to this app's service.
        val component = ComponentName(activity, EyeAccessibility::class.java).flattenToString()
        val details = Intent("android.settings.ACCESSIBILITY_DETAILS_SETTINGS")
            .putExtra(Intent.EXTRA_COMPONENT_NAME, component)
        // If the details action is unsupported, the general accessibility list opens instead. Both
        // use REQUEST_A11Y, so the caller sees one result code either way.
        if (runCatching { activity.startActivityForResult(details, SetupFlow.REQUEST_A11Y) }.isFailure) {
            activity.startActivityForResult(
                Intent("android.settings.ACCESSIBILITY_SETTINGS"), SetupFlow.REQUEST_A11Y,
            )
        }
        // 提示用户到了设置页该点哪里
        toast(activity, toast)
    }

    /** 小米先试 MIUI 权限编辑页，打不开再退到悬浮窗权限页。 */
    fun launchPopupSettings(activity: Activity): Boolean = runCatching {
        val miui = Intent("miui.intent.action.APP_PERM_EDITOR").putExtra(
            "extra_pkgname", activity.packageName,
        )
        // Non-Xiaomi devices skip the MIUI editor and go straight to the overlay page. A failure
        // on that page is caught by the outer runCatching.
        val opened = if (xiaomi) runCatching {
            activity.startActivityForResult(miui, SetupFlow.REQUEST_POPUP)
        }.isSuccess else false
        if (!opened) {
            activity.startActivityForResult(
                Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                    .setData(Uri.parse("package:${activity.packageName}")),
                SetupFlow.REQUEST_POPUP,
            )
        }
    }.onFailure { FileLog.error("打开「后台弹出」失败", it) }.isSuccess

    /**
     * Shown as a toast after the accessibility page opens, mirroring the first line of tip(A11Y).
     */
    private const val A11Y_TOAST = "找「已下载的应用」→「AI 手机盒子读屏」→ 打开最上面的开关"
    private const val A11Y_SHORTCUT_TOAST = "找「AI 手机盒子读屏」→ 关掉「快捷方式」，最上面的开关保持打开"
}
