/*
 * Xiaomi's 「屏幕共享防护」: while it is on, what the AI sees of chat and payment apps is blurred.
 * xiaomiBrand covers the Xiaomi family by brand, xiaomiOn reads the system switch (off when the
 * system has none) and launchSettings opens the privacy page that holds it. blurred is the switch as
 * xiaomiOn last read it.
 */
package com.drarovia.eye

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Locale

object ShareGuard {
    /** 系统里这个开关的键。 */
    private const val KEY = "screen_share_protection_on"

    val xiaomiBrand: Boolean = Build.BRAND.lowercase(Locale.ROOT) in setOf("xiaomi", "redmi", "poco")

    @Volatile private var on = false

    fun xiaomiOn(context: Context): Boolean =
        (xiaomiBrand && android.provider.Settings.Secure.getInt(context.contentResolver, KEY, 0) == 1).also { on = it }

    /** 上次读到开关开着：AI 看到的微信、支付宝是糊的。 */
    fun blurred(): Boolean = on

    fun launchSettings(activity: Activity): Boolean = runCatching {
        activity.startActivity(Intent(android.provider.Settings.ACTION_PRIVACY_SETTINGS))
    }.onFailure { FileLog.error("打开隐私设置失败", it) }.isSuccess
}
