/*
 * Drives pairing with the box from an Activity and reports each outcome as a hint string through
 * onDone, calling onBusy first when a long step starts. connect asks for Bluetooth permission,
 * then either reports an existing bond at once or starts a BoxPairing. The BoxPairing callback
 * arms a 40-second wait for ScreenCaptureService to report the box connected. repair removes the
 * old bond, polls until it is gone, then calls connect. unbonding, pairing and connectByMs are
 * what connecting() reads to tell whether a step is still running, and all scheduling runs on the
 * main looper.
 */
package com.drarovia.eye;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.companion.AssociationInfo;
import android.companion.CompanionDeviceManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 盒子的配对和解除配对。
 *
 * <p>解除时既解除配套设备关联，也解除蓝牙配对。
 */
public final class BoxSetup {

    public static final Companion Companion = new Companion();
    public static boolean isConnectHint(String hint) { return Companion.isConnectHint(hint); }
    public static boolean isPermissionHint(String hint) { return Companion.isPermissionHint(hint); }
    private static final String PAIRED_TEXT = "盒子已配对，几秒后自动连上";
    private static final String NOT_CONNECTED_TEXT = "配对好了但还没连上盒子。确认盒子开着、就在手机旁边，再点一次「重新配对」";
    private static final String PERMISSION_DENIED_TEXT = "要允许「附近的设备」才能连盒子（小米请选「始终允许」）";
    private static final String PERMISSION_SETTINGS_TEXT = "到「权限」里把「附近的设备」改成允许（小米选「始终允许」），再回来点「连接盒子」";
    private static final long CONNECT_WAIT_MS = 40000;
    private static final long UNBOND_POLL_MS = 300;
    private static final long UNBOND_WAIT_MS = 5000;
    private final Activity activity;
    private final Function0 onBusy;
    private final Function1 onDone;
    private final Handler main;
    /**
     * Fires 40 seconds after waitForBox and does nothing if connecting() already cleared
     * connectByMs. It passes the same text as NOT_CONNECTED_TEXT, so Companion.isConnectHint
     * recognises it.
     */
    private final Runnable connectTimeout;
    private boolean unbonding;
    /**
     * elapsedRealtime deadline for the box to connect after pairing; 0 means no wait is active.
     */
    private long connectByMs;
    private BoxPairing pairing;

    public BoxSetup(Activity activity, Function0 onBusy, Function1 onDone) {
        this.activity = activity;
        this.onBusy = onBusy;
        this.onDone = onDone;
        this.main = new Handler(Looper.getMainLooper());
        this.connectTimeout = new Runnable() {
            @Override
            public void run() {
                if (BoxSetup.this.connectByMs != 0) {
                    BoxSetup.this.connectByMs = 0;
                    if (!ScreenCaptureService.Companion.getBoxConnected()) {
                        FileLog.INSTANCE.info("配对成功但 40 秒没连上盒子，放出「重新配对」让用户再来");
                        BoxSetup.this.onDone.invoke(NOT_CONNECTED_TEXT);
                    }
                }
            }
        };
    }

    /** 配对、解除旧配对或等盒子连上的期间返回 true。 */
    public final boolean connecting() {
        // Besides answering, this clears the pending timeout once the box is connected, so a later
        // timeout cannot report a failure. It returns false whenever the box is connected,
        // whatever else is pending.
        if (ScreenCaptureService.Companion.getBoxConnected() && this.connectByMs != 0) {
            this.connectByMs = 0;
            this.main.removeCallbacks(this.connectTimeout);
        }
        return !ScreenCaptureService.Companion.getBoxConnected() && (this.unbonding || this.pairing != null || SystemClock.elapsedRealtime() < this.connectByMs);
    }

    public final void connect() {
        // 先要权限，再弹系统配对器。
        if (SetupFlow.INSTANCE.requestBluetoothPermission(this.activity)) {
            return;
        }
        // An already bonded box needs no pairing, so onDone gets null instead of a hint.
        if (BoxLink.Companion.bondedBox(this.activity) != null) {
            this.onDone.invoke(null);
            return;
        }
        this.onBusy.invoke();
        BoxPairing boxPairing = new BoxPairing(this.activity, 7, new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String error) {
                // pairing is cleared first so connecting() no longer counts the flow. A null error
                // means success, which starts the 40-second wait and reports PAIRED_TEXT; any
                // other string goes to onDone unchanged.
                BoxSetup.this.pairing = null;
                if (error == null) {
                    BoxSetup.this.waitForBox();
                }
                if (error == null) {
                    error = PAIRED_TEXT;
                }
                BoxSetup.this.onDone.invoke(error);
                return Unit.INSTANCE;
            }
        });
        boxPairing.start();
        this.pairing = boxPairing;
    }

    private final void connectWhenUnbonded(final long deadline) {
        boolean unbonded = BoxLink.Companion.bondedBox(this.activity) == null;
        // deadline is wall-clock time that repair sets 5000 ms ahead. With the 300 ms repost, the
        // bond is checked roughly 17 times, the first immediately, before giving up with a retry
        // hint. unbonding is cleared before connect, so connecting() then relies on pairing.
        if (unbonded || System.currentTimeMillis() >= deadline) {
            this.unbonding = false;
            if (unbonded) {
                connect();
            } else {
                this.onDone.invoke("旧配对还没解除，过几秒再点一次「重新配对」");
            }
            return;
        }
        this.main.postDelayed(new Runnable() {
            @Override
            public void run() {
                BoxSetup.this.connectWhenUnbonded(deadline);
            }
        }, UNBOND_POLL_MS);
    }

    /** 解除本应用所有的配套设备关联，失败记日志。 */
    private final Object forgetAssociations() {
        try {
            CompanionDeviceManager cdm = activity.getSystemService(CompanionDeviceManager.class);
            if (cdm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Iterator<AssociationInfo> it = cdm.getMyAssociations().iterator();
                    while (it.hasNext()) {
                        cdm.disassociate(it.next().getId());
                    }
                } else {
                    Iterator<String> it2 = cdm.getAssociations().iterator();
                    while (it2.hasNext()) {
                        cdm.disassociate(it2.next());
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            FileLog.INSTANCE.error("解除配套设备关联失败", th);
            return ResultKt.createFailure(th);
        }
    }

    /** 解除关联和蓝牙配对、重置盒子连接、留一行日志；返回蓝牙配对是否已解除。 */
    private final boolean unpair(BluetoothDevice target, String reason) {
        // Companion associations are dropped even when target is null. A null target counts as
        // unbonded, and the box link is reset whether or not removeBond succeeded.
        forgetAssociations();
        boolean unbonded = target == null || BoxPairing.Companion.removeBond(target);
        BoxLink link = ScreenCaptureService.Companion.boxLink();
        if (link != null) {
            link.reset();
        }
        FileLog fileLog = FileLog.INSTANCE;
        String name = target != null ? target.getName() : null;
        if (name == null) {
            name = "没配对的盒子";
        }
        fileLog.info(reason + "：" + name + "，解除配对" + (unbonded ? "成功" : "要用户去蓝牙设置里点"));
        return unbonded;
    }

    private final String unpairByHand(BluetoothDevice target) {
        try {
            // Opening Bluetooth settings is best effort; the instruction text is returned even if
            // the screen cannot be started.
            activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
        } catch (Throwable e) {
        }
        return "在蓝牙设置里点「" + (target != null ? target.getName() : null) + "」旁边的设置，选「取消配对」，再回来点「连接盒子」";
    }

    public final String forgetBox() {
        // Unlike repair, this returns the hint to the caller instead of calling onDone, and starts
        // no new pairing.
        SupportApi.INSTANCE.unbindBox(this.activity);
        BluetoothDevice target = BoxLink.Companion.bondedBox(this.activity);
        if (!unpair(target, "更换盒子")) {
            return unpairByHand(target);
        }
        return "旧盒子已解除。新盒子插上电后点首页「连接」；新盒子以前配过别的手机的话，先按住盒子最上面的键 5 秒";
    }

    public final void onChooserResult(int result, Intent data) {
        BoxPairing boxPairing = this.pairing;
        if (boxPairing != null) {
            boxPairing.onResult(result, data);
        }
    }

    public final void onPermissionResult() {
        // On API 31 and above, a denial for which shouldShowRequestPermissionRationale is false
        // means the request dialog will not appear again, so only the settings page is left.
        if (SetupFlow.INSTANCE.hasBluetoothPermission(this.activity)) {
            connect();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !this.activity.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_CONNECT")) {
            // 没有再问一次的余地了，引到系统设置里。
            SystemPagesKt.openAppSettings(this.activity);
            this.onDone.invoke(PERMISSION_SETTINGS_TEXT);
        } else {
            this.onDone.invoke(PERMISSION_DENIED_TEXT);
        }
    }

    /**
     * 重新配对：先解除旧配对，等它解除了再配；
     * 解除不了，就让用户去蓝牙设置里手动取消。
     */
    public final void repair() {
        // connecting() prevents a second repair while pairing, unbonding or the connect wait is
        // under way.
        if (connecting() || SetupFlow.INSTANCE.requestBluetoothPermission(this.activity)) {
            return;
        }
        final BluetoothDevice target = BoxLink.Companion.bondedBox(this.activity);
        if (target == null) {
            connect();
            return;
        }
        this.onBusy.invoke();
        // If the bond cannot be removed in code, the user is sent to Bluetooth settings and no
        // polling starts.
        if (!unpair(target, "重新配对")) {
            this.onDone.invoke(unpairByHand(target));
            return;
        }
        this.unbonding = true;
        final long deadline = System.currentTimeMillis() + UNBOND_WAIT_MS;
        connectWhenUnbonded(deadline);
    }

    /** 给盒子 40 秒连上，超时提示重新配对。 */
    private final void waitForBox() {
        // Removing any pending timeout first leaves a single timeout, measured from the latest
        // successful pairing.
        this.connectByMs = SystemClock.elapsedRealtime() + CONNECT_WAIT_MS;
        this.main.removeCallbacks(this.connectTimeout);
        this.main.postDelayed(this.connectTimeout, CONNECT_WAIT_MS);
    }

    public static final class Companion {
        /** 是不是配对后等盒子连上的提示。 */
        public final boolean isConnectHint(String hint) {
            // Matching is by string equality, so callers must pass the exact text that onDone
            // received.
            return Intrinsics.areEqual(hint, PAIRED_TEXT) || Intrinsics.areEqual(hint, NOT_CONNECTED_TEXT);
        }

        /** 是不是缺「附近的设备」权限的提示。 */
        public final boolean isPermissionHint(String hint) {
            return Intrinsics.areEqual(hint, PERMISSION_DENIED_TEXT) || Intrinsics.areEqual(hint, PERMISSION_SETTINGS_TEXT);
        }

        private Companion() {
        }
    }
}
