/*
 * Opens system settings pages for this app and shows toasts. The openers let a failed launch
 * throw, so callers can count it as not opened.
 */
package com.drarovia.eye

import android.app.Activity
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

fun toast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
