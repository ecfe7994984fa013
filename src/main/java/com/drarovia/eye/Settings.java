/*
 * Keeps this app's persistent flags and the relay address in one private SharedPreferences file.
 * Boolean flags read false until set, one-time prompts are recorded through markAsked, and the
 * relay address falls back to a built-in default when none is saved. Every call opens the file
 * through the given Context, so the singleton holds no state of its own.
 */
package com.drarovia.eye;

import android.content.Context;

/**
 * 这台手机该记得住的开关和设置，都存在这一份偏好文件里。
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    private Settings() {}

    /**
     * Name of the one preferences file every method reads and writes.
     */
    private static final String PREFS = "eye";

    // —— 一次性询问记没记过问的键
    public static final String ASK_BOX = "box_skipped";
    public static final String ASK_MEDIA = "media_asked";
    public static final String ASK_POPUP = "popup_asked";
    public static final String ASK_BATTERY = "battery_asked";
    public static final String ASK_AUTOSTART = "autostart_asked";
    public static final String ASK_NOTIFICATION = "notification_asked";

    /** 用户主动按了「停止」。 */
    public static final String STOPPED_BY_USER = "stopped_by_user";

    /** 首次配置已完成。 */
    public static final String SETUP_COMPLETED = "setup_completed";

    /** 用户已同意隐私告知。 */
    public static final String PRIVACY_AGREED = "privacy_agreed_v1";

    /**
     * Returns false for any key never written, so a new key reads as not yet asked or not set.
     */
    public static boolean asked(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setFlag(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later read in the same process sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void markAsked(Context context, String key) {
        setFlag(context, key, true);
    }

    private static final String KEY_SERVER_URL = "server_url_v2";

    /** 保存用户填的中继地址。 */
    public static void saveServerUrl(Context context, String url) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SERVER_URL, url).apply();
    }

    /** 中继地址：没保存过就用默认地址。 */
    public static String serverUrl(Context context) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER_URL, null);
        return saved == null ? "wss://relay.example/phone/phone" : saved;
    }
}
