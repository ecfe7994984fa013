package com.drarovia.eye.ui

import com.drarovia.eye.SetupStep

/** 向导展示快照。 */
data class SetupUi(
    val step: SetupStep,
    val index: Int,
    val total: Int,
    val detail: String,
    val tip: String,
    val canSkip: Boolean,    // 当步可跳过
    val showUnlock: Boolean, // 显示「去解除限制」入口
    val busy: Boolean,
)
