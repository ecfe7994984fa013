/*
 * Opens the manufacturer's own auto-start management screen for this device. The static block
 * resolves Build.MANUFACTURER once into a key of pages, folding any name listed in aliases onto
 * its parent key. open then tries each ComponentName for that key in order. If none launches, it
 * falls back to the app's settings page through SystemPagesKt.openAppSettings. getSupported only
 * says whether a dedicated page is known, and open can be called either way.
 */
package com.drarovia.eye;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 打开各家 ROM 私有的自启动管理页。
 *
 * <p>每家可能有好几条组件名，挨个试；一条打不开，就接着试下一条。
 */
public final class AutoStart {
    /**
     * Singleton; the constructor is private and all state is static.
     */
    public static final AutoStart INSTANCE = new AutoStart();

    /** 按小写的厂商名收着，一个设备只会是其中一种。 */
    private static final Map<String, List<ComponentName>> pages = MapsKt.mapOf(
            TuplesKt.to("xiaomi", CollectionsKt.listOf(
                    new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))),
            TuplesKt.to("huawei", CollectionsKt.listOf(
                    new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                    new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"))),
            TuplesKt.to("honor", CollectionsKt.listOf(
                    new ComponentName("com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                    new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"))),
            TuplesKt.to("oppo", CollectionsKt.listOf(
                    new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                    new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                    new ComponentName("com.oplus.safecenter", "com.oplus.safecenter.permission.startup.StartupAppListActivity"))),
            TuplesKt.to("vivo", CollectionsKt.listOf(
                    new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                    new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"))));

    /** 子品牌归到母品牌头上。 */
    private static final Map<String, String> aliases = MapsKt.mapOf(
            TuplesKt.to("redmi", "xiaomi"),
            TuplesKt.to("realme", "oppo"),
            TuplesKt.to("oneplus", "oppo"),
            TuplesKt.to("iqoo", "vivo"));

    /** 这一台手机的品牌（小写，子品牌已归并）。 */
    private static final String brand;

    static {
        // Locale.ROOT keeps the lowercasing independent of the user's language, so the result can
        // match the lowercase keys in pages and aliases. A manufacturer found in neither map is
        // kept as is, and open then finds no list for it.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String alias = aliases.get(manufacturer);
        brand = alias != null ? alias : manufacturer;
    }

    private AutoStart() {
    }

    /** 这台手机有没有自启动页可开。 */
    public final boolean getSupported() {
        return pages.containsKey(brand);
    }

    /**
     * 打开这家的自启动管理页。返回是否真的打开了；
     *
     * <p>没有页面可开的机型和页面都打不开的版本，都退到应用详情；
     * 连应用详情都开不出来才返回 false。
     */
    public final boolean open(Activity ctx) {
        boolean opened = false;
        List<ComponentName> list = pages.get(brand);
        Iterator<ComponentName> it = (list == null ? CollectionsKt.<ComponentName>emptyList() : list).iterator();
        while (it.hasNext()) {
            ComponentName name = it.next();
            try {
                // A launch counts as success as soon as startActivity returns. A missing or
                // non-exported component throws, and catching Throwable moves on to the next
                // candidate.
                ctx.startActivity(new Intent().setComponent(name));
                return true;
            } catch (Throwable e) {
                // 这一条打不开，试下一条
            }
        }
        // 走到这里只有"这家没有捷径"和"捷径一条都没打开"两种。
        FileLog.INSTANCE.info(Build.MANUFACTURER + " 的自启动页都打不开，退到应用详情");
        try {
            // Reached when the brand has no entry or every candidate threw; opened is true only if
            // openAppSettings returns without throwing.
            SystemPagesKt.openAppSettings(ctx);
            opened = true;
        } catch (Throwable e) {
            opened = false;
        }
        return opened;
    }
}
