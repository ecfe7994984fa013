package com.drarovia.eye.ui

import com.drarovia.eye.BoxFirmware

/** Mine 页数据。 */
data class MineState(
    val cloud: Boolean,
    val name: String?,
    val phone: String?,
    val version: String,
    val serverUrl: String,
    val box: BoxFirmware.Status,
    val boxBonded: Boolean,
    val supportPhone: String,
    val devOptions: Boolean,
    val boxSound: Boolean? = null,   // 盒子声音开关状态；null=未知
    val capturing: Boolean = false,
    val notifyOn: Boolean = false,
)
