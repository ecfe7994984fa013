/*
 * Gathers the current app, box, capture, account and setup status into the HomeState and MineState
 * records that the main screens show. homeState and mineState read many singletons on every call.
 * setupCompleted and setupUi decide whether first-run setup is still shown and which step comes
 * next. setupCompleted has a side effect: once setup counts as done, it stores a flag that keeps
 * it done. startedAt is taken when the class is first used, and it marks the start of the settling
 * window.
 */
package com.drarovia.eye;

import android.content.Context;
import android.os.SystemClock;

import com.drarovia.eye.ui.AgentUi;
import com.drarovia.eye.ui.HomeState;
import com.drarovia.eye.ui.MineState;
import com.drarovia.eye.ui.SetupUi;

import java.util.List;

public final class MainScreensKt {

    private static final String A11Y_STUCK_TEXT = "读屏停了（App 被系统关掉过）：到 设置 → 无障碍 → 已下载的应用 → AI 手机盒子读屏，关掉再打开。恢复前 AI 改用录屏看屏幕";

    private static final String ANDROID_10_TEXT = "这台手机是安卓 10，App 每次被系统关掉后都要重新授权录屏。想无人值守，请换安卓 11 及以上的手机";
    /**
     * Length of the settling window after startedAt. Example: if the class is first used at
     * elapsedRealtime 100000 ms, a call at 105000 gives 5000 < 8000, so settling is true; a call
     * at 108000 gives false.
     */
    private static final long SETTLE_MS = 8000;
    private static final long startedAt = SystemClock.elapsedRealtime();

    public static final HomeState homeState(Context context, AiStatus aiStatus, AgentHome agentHome, String notice, boolean setupRequested, boolean boxConnecting) {
        context.getClass();
        aiStatus.getClass();
        agentHome.getClass();
        SetupFlow setupFlow = SetupFlow.INSTANCE;
        boolean hasBluetoothPermission = setupFlow.hasBluetoothPermission(context);
        // Because of &&, bondedBox is asked only after the Bluetooth permission check passes.
        // Without permission the box counts as not bonded.
        boolean boxBonded = hasBluetoothPermission && BoxLink.Companion.bondedBox(context) != null;
        boolean setupPending = !setupCompleted(context, boxBonded);
        // The first seconds after start are still settling
        boolean settling = SystemClock.elapsedRealtime() - startedAt < SETTLE_MS;
        CloudAccount cloudAccount = CloudAccount.INSTANCE;
        boolean cloud = cloudAccount.isCloud(Settings.INSTANCE.serverUrl(context));
        boolean signedIn = cloudAccount.account(context) != null;
        ScreenCaptureService.Companion companion = ScreenCaptureService.Companion;
        boolean boxConnected = companion.getBoxConnected();
        // Paused is reported only while the box is connected; otherwise BoxScreen's paused flag is
        // ignored.
        boolean boxPaused = companion.getBoxConnected() && BoxScreen.INSTANCE.getPaused();
        boolean capturing = companion.isRunning() && companion.canSee();
        String connectionState = companion.getConnectionState();
        boolean online = LinkDiag.INSTANCE.online(context);
        boolean known = aiStatus.getKnown();
        Long lastCallMs = aiStatus.getLastCallMs();
        boolean waiting = aiStatus.getWaiting();
        String warning;
        // Only one warning is chosen, by priority: the caller's notice, then the stuck
        // accessibility service, then the Android 10 note when a11y capture is unavailable. null
        // means no warning.
        if (notice != null) {
            warning = notice;
        } else if (EyeAccessibility.Companion.stuck(context)) {
            warning = A11Y_STUCK_TEXT;
        } else {
            warning = !setupFlow.getA11yCanCapture() ? ANDROID_10_TEXT : null;
        }
        AgentUi ui = agentHome.ui();
        SetupUi setup = setupUi(context, setupRequested, setupPending);
        // The hint follows setup order. With no bonded box it asks to connect the box. With a box
        // but no screen access it asks to let the AI see the screen. Otherwise it is null.
        String setupHint = !boxBonded ? "先连盒子" : !companion.canSee() ? "先让 AI 看到屏幕" : null;
        boolean installed = LegacyApp.INSTANCE.installed(context);
        boolean stopped = AiSwitch.INSTANCE.stopped(context);
        boolean shortcutOn = EyeAccessibility.Companion.shortcutOn(context);
        boolean blurred = ShareGuard.INSTANCE.blurred();
        List<ResendStore.Card> cards = ResendStore.INSTANCE.list(context);
        return new HomeState(setupPending, settling, cloud, signedIn, hasBluetoothPermission, boxBonded, boxConnected, boxConnecting, boxPaused, capturing, connectionState,
                online, known, lastCallMs, waiting, warning, ui, setup, setupHint, installed, stopped, shortcutOn, blurred, cards);
    }

    public static final MineState mineState(Context context) {
        context.getClass();
        String serverUrl = Settings.INSTANCE.serverUrl(context);
        CloudAccount cloudAccount = CloudAccount.INSTANCE;
        CloudAccount.Account account = cloudAccount.account(context);
        boolean boxBonded = false;
        if (SetupFlow.INSTANCE.hasBluetoothPermission(context) && BoxLink.Companion.bondedBox(context) != null) {
            boxBonded = true;
        }
        boolean cloud = cloudAccount.isCloud(serverUrl);
        String label = account != null ? account.getLabel() : null;
        String maskedPhone = account != null ? account.getMaskedPhone() : null;
        String displayVersion = AppUpdate.INSTANCE.getDisplayVersion();
        BoxFirmware.Status firmwareStatus = BoxFirmware.INSTANCE.status();
        BoxScreen boxScreen = BoxScreen.INSTANCE;
        Boolean soundOn = boxScreen.soundOn(context);
        ScreenCaptureService.Companion companion = ScreenCaptureService.Companion;
        // Sound state is null unless the box is connected and reports sound support. In that case
        // it is the stored soundOn value, which may itself be null.
        Boolean boxSound = !companion.getBoxConnected() || !boxScreen.getHasSound() ? null : soundOn;
        boolean capturing = companion.isRunning() && companion.canSee();
        boolean notifyGranted = NotifyListener.Companion.granted(context);
        return new MineState(cloud, label, maskedPhone, displayVersion, serverUrl, firmwareStatus, boxBonded, "13000000000", true, boxSound, capturing, notifyGranted);
    }

    /**
     * Once setup_completed is recorded, later calls return true without checking anything else,
     * even if steps become pending again. Otherwise setup is complete when no steps are pending,
     * or when the box is bonded and battery_asked is set. Example: two pending steps, a bonded box
     * and battery_asked set give true and record the flag.
     */
    private static final boolean setupCompleted(Context context, boolean boxBonded) {
        Settings settings = Settings.INSTANCE;
        if (settings.asked(context, Settings.SETUP_COMPLETED)) {
            return true;
        }
        boolean pendingEmpty = SetupFlow.INSTANCE.pending(context).isEmpty();
        boolean completed = pendingEmpty;
        if (!pendingEmpty) {
            completed = boxBonded && settings.asked(context, Settings.ASK_BATTERY);
        }
        if (completed) {
            settings.markAsked(context, Settings.SETUP_COMPLETED);
        }
        return completed;
    }

    /**
     * Returns the first pending step that qualifies, or null when none does. While setup is
     * pending, every pending step qualifies. Afterwards a CAPTURE step is passed over when capture
     * already works, so the next pending step is returned.
     */
    private static final SetupUi setupUi(Context context, boolean setupRequested, boolean setupPending) {
        SetupStep found = null;
        for (SetupStep setupStep : SetupFlow.INSTANCE.pending(context)) {
            // After the first setup, a capture step that already works is skipped
            if (setupPending || !(setupStep == SetupStep.CAPTURE && ScreenCaptureService.Companion.canSee())) {
                found = setupStep;
                break;
            }
        }
        if (found == null) {
            return null;
        }
        SetupFlow setupFlow = SetupFlow.INSTANCE;
        // Position and total come from the REQUIRED list; for example, index 1 and size 5 describe
        // step 2 of 5. The A11Y comparison and setupRequested are passed through unchanged.
        return new SetupUi(found, setupFlow.getREQUIRED().indexOf(found), setupFlow.getREQUIRED().size(), setupFlow.detail(found), setupFlow.tip(found), found.getSkippable(), found == SetupStep.A11Y, setupRequested);
    }
}
