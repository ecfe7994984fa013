/*
 * Builds plain-language Chinese diagnostics about the phone's network and power state for logs and
 * status screens. caps supplies the active network's capabilities to both network and online.
 * describe puts network, screen, doze, power-saving and battery-optimisation flags into one line.
 * lastExit turns the newest recorded process exit into a JSON entry, once per exit. Every public
 * method catches any Throwable, so callers get fallback text, null or false instead of an
 * exception. lastExit also writes the link-diag preferences to remember what it has already
 * returned.
 */
package com.drarovia.eye;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.PowerManager;

import java.util.List;

import org.json.JSONObject;

public final class LinkDiag {
    public static final int $stable = 0;

    /**
     * Preference key for the timestamp of the last exit that lastExit returned. It is compared
     * with strict greater-than, so each exit is reported at most once.
     */
    private static final String EXIT_SEEN = "exitSeenAt";

    public static final LinkDiag INSTANCE = new LinkDiag();

    private static final String PREFS = "link-diag";

    private LinkDiag() {
    }

    /**
     * Returns null when there is no active network. The system service result is not null-checked,
     * so a missing ConnectivityManager throws inside the callers' try blocks.
     */
    private final NetworkCapabilities caps(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            return connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        return null;
    }

    /**
     * Maps ApplicationExitInfo reason codes to user-facing text. Codes 4 and 5 share the crash
     * message. Codes without a case, such as 13, fall to the default, which quotes the number.
     */
    private final String exitReason(int reason) {
        switch (reason) {
            case ApplicationExitInfo.REASON_EXIT_SELF:
                return "App 自己退出";
            case ApplicationExitInfo.REASON_SIGNALED:
                return "App 被手机的后台管理 / 省电清掉了";
            case ApplicationExitInfo.REASON_LOW_MEMORY:
                return "手机内存不够，App 被系统清掉";
            case ApplicationExitInfo.REASON_CRASH:
            case ApplicationExitInfo.REASON_CRASH_NATIVE:
                return "App 崩溃了";
            case ApplicationExitInfo.REASON_ANR:
                return "App 卡死无响应，被系统关掉";
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                return "App 启动失败";
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
                return "改了 App 的权限，系统重启了 App";
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                return "App 耗电 / 占资源太多，被系统关掉";
            case ApplicationExitInfo.REASON_USER_REQUESTED:
                return "App 被强行停止（设置里强停、清后台或装新版）";
            case ApplicationExitInfo.REASON_USER_STOPPED:
                return "App 被用户停止";
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                return "App 依赖的系统组件没了";
            case ApplicationExitInfo.REASON_FREEZER:
                return "App 被系统冻结";
            case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE:
                return "App 被停用或启用";
            case ApplicationExitInfo.REASON_PACKAGE_UPDATED:
                return "装了新版本，App 重启";
            default:
                return "系统清理（原因编号 " + reason + "）";
        }
    }

    private final String network(Context context) {
        NetworkCapabilities capabilities = caps(context);
        if (capabilities == null) {
            return "无";
        }
        // Transports are checked in the order WiFi, cellular, VPN, so a network that has both WiFi
        // and VPN transports is labelled WiFi.
        String label = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "WiFi" : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "流量" : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "VPN" : "其他";
        // Without NET_CAPABILITY_VALIDATED the label gets a note that
        // internet access is unconfirmed, e.g. WiFi（未验证可上网）.
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            label = label.concat("（未验证可上网）");
        }
        return label;
    }

    private final String yes(boolean v) {
        return v ? "是" : "否";
    }

    public final String describe(Context context) {
        context.getClass();
        Object result;
        try {
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            // The five parts keep a fixed order: network, screen, doze, power saving,
            // battery-optimisation exemption. Only the network label is followed by a space, e.g.
            // 网络 WiFi but 屏幕亮 and 打盹否.
            result = String.join("，", new String[]{"网络 " + network(context),
                    "屏幕".concat(powerManager.isInteractive() ? "亮" : "灭"),
                    "打盹" + yes(powerManager.isDeviceIdleMode()),
                    "省电模式" + yes(powerManager.isPowerSaveMode()),
                    "免电池优化" + yes(powerManager.isIgnoringBatteryOptimizations(context.getPackageName()))});
        } catch (Throwable th) {
            result = th;
        }
        // When result holds a Throwable, the caught failure is returned as text prefixed with
        // 手机状态取不到. Otherwise result is the assembled line and is cast to String.
        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        return error != null ? "手机状态取不到：" + error : (String) result;
    }

    /**
     * Returns null below API 30, when there is no exit record, when the newest record was already
     * returned, or on any failure, which is logged to FileLog.
     */
    public final JSONObject lastExit(Context context) {
        context.getClass();
        Object result = null;
        try {
            // ApplicationExitInfo exists only from API 30, so older phones never report an exit.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                result = null;
            } else {
                List exits = context.getSystemService(ActivityManager.class).getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
                exits.getClass();
                ApplicationExitInfo exitInfo = exits.isEmpty() ? null : (ApplicationExitInfo) exits.get(0);
                if (exitInfo != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    // Only report an exit that has not been reported before
                    if (exitInfo.getTimestamp() > sharedPreferences.getLong(EXIT_SEEN, 0L)) {
                        // The timestamp is stored before the JSON is built. apply updates the
                        // in-memory preferences at once, so the next call in the same process
                        // already skips this exit.
                        sharedPreferences.edit().putLong(EXIT_SEEN, exitInfo.getTimestamp()).apply();
                        // at holds the exit timestamp and what holds the readable reason. diag
                        // holds the raw codes and the system description, trimmed,
                        // in the form 系统记录 reason=3 importance=… followed by the description, or
                        // an empty string when the description is null.
                        JSONObject object = new JSONObject().put("at", exitInfo.getTimestamp()).put("what", "App 进程退出：" + exitReason(exitInfo.getReason()));
                        int reason = exitInfo.getReason();
                        int importance = exitInfo.getImportance();
                        String description = exitInfo.getDescription();
                        result = object.put("diag", ("系统记录 reason=" + reason + " importance=" + importance + " " + (description == null ? "" : description)).trim());
                    }
                }
            }
        } catch (Throwable th) {
            result = th;
        }
        // A failure is logged and turned into null, so callers cannot tell it apart from having no
        // new exit.
        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            FileLog.INSTANCE.error("读 App 上次退出原因失败", error);
            result = null;
        }
        return (JSONObject) result;
    }

    /**
     * True only when an active network exists and carries NET_CAPABILITY_VALIDATED. No network, a
     * missing capability or any exception gives false.
     */
    public final boolean online(Context context) {
        context.getClass();
        Object result = false;
        try {
            NetworkCapabilities capabilities = caps(context);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                result = true;
            }
        } catch (Throwable th) {
            result = th;
        }
        if (result instanceof Throwable) {
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }
}
