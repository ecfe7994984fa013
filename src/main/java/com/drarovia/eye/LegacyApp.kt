/*
 * The older phone app this one replaces; the home screen asks to uninstall it while it is there.
 * installed looks it up, uninstall opens the system's uninstall dialog for it.
 */
package com.drarovia.eye

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object LegacyApp {
    private const val PACKAGE = "online.selvador.phone"

    fun installed(context: Context): Boolean =
        try { context.packageManager.getPackageInfo(PACKAGE, 0); true } catch (e: PackageManager.NameNotFoundException) { false }

    fun uninstall(activity: Activity) {
        runCatching { activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$PACKAGE"))) }
            .onFailure { FileLog.error("打开卸载旧版失败", it) }
    }
}
