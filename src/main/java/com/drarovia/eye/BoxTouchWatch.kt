/*
 * Watches whether the phone recognizes the box's touch device after the box connects. onBoxState
 * records the connect time and pings the box, and relinking is allowed only if the reply has
 * platform "android" and an uptimeS field. tick is called repeatedly: when ready is true it clears
 * the relink count; otherwise, 15 s after connecting, it asks the box to relink. After three
 * relinks it reports the touch device as missing instead.
 */
package com.drarovia.eye

import android.os.SystemClock
import org.json.JSONObject

// 盒子连上后盯着手机有没有认出触控设备：太久没认出就让盒子断开重连，重连几次还不行就上报
object BoxTouchWatch {

  private const val MISSING_LIMIT_MS = 15_000L
  private const val PING_TIMEOUT_MS = 5_000L
  private const val MAX_RELINKS = 3

  private var connectedAt = 0L   // 盒子连上的时刻；0 表示没连上或这一轮已处理过
  private var relinks = 0
  private var canRelink = false  // 这台盒子能不能接"relink"指令

  // 一连上就 ping 一句：回话里 platform 是 android 且带 uptimeS，才允许叫它重连
  @Synchronized
  fun onBoxState(link: BoxLink, connected: Boolean) {
    connectedAt = if (connected) SystemClock.elapsedRealtime() else 0L
    // Reset on every state change, so relinking stays off until the ping reply below sets it
    // again.
    canRelink = false
    if (!connected) return
    link.call(JSONObject().put("cmd", "ping"), PING_TIMEOUT_MS) { json, _ ->
      val ok = json != null && json.optString("platform") == "android" && json.has("uptimeS")
      synchronized(BoxTouchWatch) { canRelink = ok }
    }
  }

  // ready：手机是否已认出盒子的触控设备
  @Synchronized
  fun tick(link: BoxLink?, ready: Boolean) {
    if (ready) {
      if (relinks > 0) FileLog.info("盒子断开重连 $relinks 次后，手机认出了触控设备")
      relinks = 0
      link?.reportTouchMissing(false)
      return
    }
    if (link == null) return
    if (connectedAt == 0L || !canRelink) return
    val missing = SystemClock.elapsedRealtime() - connectedAt
    if (missing < MISSING_LIMIT_MS) return
    connectedAt = 0L   // 这一轮只处理一次
    // relinks is not reset on disconnect, so it counts across reconnections; e.g. the fourth 15 s
    // timeout in a row reports instead of relinking, and only ready clears it.
    if (relinks >= MAX_RELINKS) {
      FileLog.error("盒子已断开重连 $MAX_RELINKS 次，手机还是没认出触控设备，要关开一次手机蓝牙")
      link.reportTouchMissing(true)
      return
    }
    relinks++
    link.refreshServices()
    FileLog.error("盒子连上 ${missing / 1000} 秒了，手机系统还没认出触控设备，让盒子断开重连（第 $relinks 次）")
    link.call(JSONObject().put("cmd", "relink"), PING_TIMEOUT_MS) { _, err ->
      err?.let { FileLog.info("让盒子断开重连没成功：$it") }
    }
  }
}
