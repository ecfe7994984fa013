/*
 * The accessibility service 「AI 手机盒子读屏」. current is the live, bound instance. stuck means the
 * system lists it as enabled while no instance is live; shortcutOn means an accessibility
 * shortcut targets it, where one touch turns the reader off.
 */
package com.drarovia.eye

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

class EyeAccessibility : AccessibilityService() {
    override fun onServiceConnected() {
        current = this
        FileLog.info("读屏服务已连上")
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onUnbind(intent: Intent?): Boolean {
        current = null
        FileLog.info("读屏服务断开")
        return super.onUnbind(intent)
    }

    companion object {
        @Volatile var current: EyeAccessibility? = null
            private set

        /** 系统设置里（以冒号分隔的组件名）有没有本服务。 */
        private fun listed(context: Context, key: String) = settingLists(context, key, EyeAccessibility::class.java)

        fun stuck(context: Context): Boolean =
            current == null && listed(context, android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)

        fun shortcutOn(context: Context): Boolean =
            listed(context, "accessibility_shortcut_target_service") || listed(context, "accessibility_button_targets")
    }
}
