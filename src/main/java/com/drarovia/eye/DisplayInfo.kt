/*
 * An immutable snapshot of the phone's screen state, which toJson turns into a JSONObject keyed by
 * the property names.
 */
package com.drarovia.eye

import org.json.JSONObject

// 手机屏幕的尺寸、旋转、密度，以及亮屏/锁屏/触控就绪状态；toJson 不带 densityDpi
data class DisplayInfo(
  val width: Int, val height: Int,
  val rotation: Int, val densityDpi: Int,
  val screenOn: Boolean, val locked: Boolean,
  val touchReady: Boolean,
) {
  fun toJson(): JSONObject = JSONObject()
    .put("width", width).put("height", height).put("rotation", rotation)
    .put("screenOn", screenOn).put("locked", locked)
    .put("touchReady", touchReady)
}
