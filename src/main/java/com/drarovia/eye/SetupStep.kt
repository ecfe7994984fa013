/*
 * The first-run setup steps in the order they are shown and launched (SetupFlow.REQUIRED keeps
 * this order). title is the short name used in messages; only BOX can be skipped.
 */
package com.drarovia.eye

enum class SetupStep(val title: String, val skippable: Boolean = false) {
    BOX("连接盒子", true),
    A11Y("读屏服务"),
    NOTIFY("通知读取"),
    CAPTURE("屏幕画面"),
    SHARE_GUARD("屏幕共享防护"),
    BATTERY("后台运行"),
    AUTOSTART("自启动"),
    POPUP("后台弹出界面"),
    MEDIA("照片和视频"),
}
