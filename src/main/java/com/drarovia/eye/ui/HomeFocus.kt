/*
 * Picks the one thing the home page puts in front of the user. The checks run in order and the first that
 * applies wins: the old app still installed, a paused box, the guided setup step, the problems in the order the
 * box itself reports them (sign-in, network, reader shortcut, capture), the box link, the AI switch and the
 * screen-share guard; with nothing wrong the page offers to copy the instructions for the PC's AI.
 */
package com.drarovia.eye.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Warning
import com.drarovia.eye.SetupStep
import unnamed.ob0

fun homeFocus(state: HomeState, actions: HomeActions): Focus {
    val warning = ob0(Icons.Rounded.Warning)
    val setup = state.setup
    return when {
        state.legacyApp -> Focus(
            Tone.TODO, ob0(Icons.Rounded.Delete), "先卸载旧版 App",
            detail = "旧版还装在手机上，会和新版抢盒子",
            action = "卸载旧版", onAction = actions.onUninstallLegacy::invoke,
        )
        state.boxPaused -> Focus(
            Tone.TODO, ob0(Icons.Rounded.PlayArrow), "盒子暂停了",
            detail = "用户在盒子上按了暂停，AI 先停下",
            tip = "按一下盒子中间键，AI 接着干活",
        )
        state.guide && setup != null -> Focus(
            Tone.TODO, warning, if (setup.step == SetupStep.BOX) "连接盒子" else "打开「${setup.step.title}」",
            detail = setup.detail, tip = setup.tip,
            action = if (setup.step == SetupStep.BOX) "连接盒子" else "去打开", onAction = actions.setup.onSetup::invoke,
        )
        state.cloud && !state.loggedIn -> Focus(Tone.TODO, warning, "要重新登录", detail = "登录后电脑上的 AI 才能连上这台手机")
        state.capturing && !state.phoneOnline -> Focus(Tone.TODO, warning, "手机没联网", detail = "AI 连不上，先让手机连上网")
        state.capturing && state.connection != "已连接" -> Focus(Tone.BUSY, null, "正在连服务器", detail = state.connection)
        state.a11yShortcut -> Focus(
            Tone.TODO, warning, "关掉读屏快捷方式",
            detail = "快捷方式开着，碰一下就会关掉读屏",
            tip = "找「AI 手机盒子读屏」→ 关掉「快捷方式」，最上面的开关保持打开",
            action = "去关掉", onAction = actions.onA11yShortcut::invoke,
        )
        !state.capturing -> Focus(
            Tone.TODO, warning, "AI 看不到屏幕",
            detail = "系统问是否录制屏幕时点「立即开始」",
            action = "开始", onAction = actions.onStart::invoke,
        )
        !state.boxBonded -> Focus(
            Tone.TODO, warning, "还没连盒子",
            detail = "盒子插上电，放在手机旁边",
            action = "连接盒子", onAction = actions.onConnectBox::invoke,
        )
        !state.boxConnected && (state.boxConnecting || state.settling) ->
            Focus(Tone.BUSY, null, "正在连盒子", detail = "盒子已配对，几秒后自动连上")
        !state.boxConnected -> Focus(
            Tone.TODO, warning, "盒子没连上",
            detail = "确认盒子开着、就在手机旁边，再点「重新配对」",
            action = "重新配对", onAction = actions.onRepairBox::invoke,
        )
        state.aiStopped -> Focus(
            Tone.TODO, ob0(Icons.Rounded.PlayArrow), "AI 已停止",
            detail = "停着时，发往手机和盒子的 AI 指令都会被挡住",
            action = "恢复 AI", onAction = actions.onToggleAi::invoke,
        )
        state.shareBlurred -> Focus(
            Tone.TODO, warning, "关掉屏幕共享防护",
            detail = "开着时 AI 看到的微信、支付宝是一片模糊",
            tip = "点「屏幕共享防护」› 关掉最上面的开关，再返回",
            action = "去关掉", onAction = actions.onShareGuard::invoke,
        )
        else -> Focus(
            Tone.OK, ob0(Icons.Rounded.CheckCircle),
            when {
                !state.cloud -> "一切就绪"
                state.aiLastCallMs != null -> "电脑上的 AI 已连上"
                state.aiWaiting -> "等电脑上的 AI 第一次调用"
                else -> "手机准备好了"
            },
            detail = if (state.cloud) "把接入说明复制给电脑上的 AI，它就能操作这台手机" else "电脑上的 AI 经中枢操作这台手机",
            action = "复制给电脑上的 AI",
            onAction = if (state.cloud) { { actions.onCopy.invoke() } } else null,
            onIcon = actions.onToggleAi, iconHint = "点图标停止 AI",
        )
    }
}
