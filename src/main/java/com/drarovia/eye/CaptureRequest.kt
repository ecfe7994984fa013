/*
 * Launches ConsentActivity to show the screen-capture consent dialog and reports to one pending
 * callback: null once onDialogShown arrives, otherwise a reason string. start moves the work onto
 * the main thread. Each new request first ends the previous one with "superseded", then sets a 3 s
 * timeout that reports whether overlay permission was missing.
 */
package com.drarovia.eye

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings

object CaptureRequest {

  // 授权框超过这个时间还没弹出，就按超时把原因回报
  private const val SHOW_TIMEOUT_MS = 3_000L

  private var pending: ((String?) -> Unit)? = null
  private var appContext: Context? = null

  // 到点仍没弹出授权框时触发
  private val timeout = Runnable { onTimeout() }

  // 判断授权框没弹出的原因：没有悬浮窗权限，还是权限在但系统没拉起来
  private fun onTimeout() {
    val ctx = appContext
    finish(if (ctx != null && Settings.canDrawOverlays(ctx)) "dialog_not_shown"
      else "no_overlay_permission")
  }

  private fun finish(err: String?) {
    // Reading and clearing pending first means each request's callback runs at most once, so a
    // late timeout or a repeated onDialogShown does nothing.
    val pend = pending ?: return
    pending = null
    handler.removeCallbacks(timeout)
    if (err != null && err != "superseded") FileLog.error("没能弹出录屏授权框：$err")
    pend(err)
  }

  // 授权框已弹出
  fun onDialogShown() {
    finish(null)
  }

  fun start(context: Context, pend: (String?) -> Unit) {
    handler.post { startConsent(pend, context) }
  }

  private val handler = Handler(Looper.getMainLooper())

  private fun startConsent(pend: (String?) -> Unit, context: Context) {
    finish("superseded")
    pending = pend
    appContext = context.applicationContext
    handler.postDelayed(timeout, SHOW_TIMEOUT_MS)
    try {
      context.startActivity(
        Intent(context, ConsentActivity::class.java).addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    } catch (e: Exception) {
      FileLog.error("后台拉起授权界面失败", e)
      finish("dialog_not_shown")
    }
  }
}
