/*
 * The notification listener the user turns on in 「通知使用权」, so the AI hears of customer
 * messages as they arrive. granted says whether the system lists it as enabled.
 */
package com.drarovia.eye

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService

class NotifyListener : NotificationListenerService() {
    companion object {
        fun granted(context: Context): Boolean {
            val me = ComponentName(context, NotifyListener::class.java)
            val on = android.provider.Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            return on?.split(':')?.any { ComponentName.unflattenFromString(it) == me } == true
        }
    }
}
