/*
 * The notification listener the user turns on in 「通知使用权」, so the AI hears of customer
 * messages as they arrive. granted says whether the system lists it as enabled.
 */
package com.drarovia.eye

import android.content.Context
import android.service.notification.NotificationListenerService

class NotifyListener : NotificationListenerService() {
    companion object {
        fun granted(context: Context): Boolean =
            settingLists(context, "enabled_notification_listeners", NotifyListener::class.java)
    }
}
