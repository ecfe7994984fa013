/*
 * Opens system settings pages for this app, reads which of its services a system setting lists,
 * and shows toasts. The openers let a failed launch throw, so callers can count it as not opened.
 */
package com.drarovia.eye

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** 本应用的详情页（权限、通知等都从这里进）。 */
fun openAppSettings(activity: Activity) {
    activity.startActivity(
        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")))
}

/** 通知使用权设置页。 */
fun openNotifyAccessSettings(activity: Activity) {
    activity.startActivity(Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
}

/** Whether the secure setting [key] (component names separated by colons) lists [service] of this app. */
fun settingLists(context: Context, key: String, service: Class<*>): Boolean {
    val me = ComponentName(context, service)
    val value = android.provider.Settings.Secure.getString(context.contentResolver, key) ?: return false
    return value.split(':').any { ComponentName.unflattenFromString(it) == me }
}

fun toast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
