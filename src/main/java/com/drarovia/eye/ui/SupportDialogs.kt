package com.drarovia.eye.ui

/** 对话框状态。 */
data class SupportDialogs(
    val consent: Boolean = false,       // 同意弹窗
    val feedback: Boolean = false,
    val feedbackSending: Boolean = false,
    val confirmReplaceBox: Boolean = false,   // 换绑确认
    val confirmDelete: Boolean = false,   // 删除账号二次确认
    val deleting: Boolean = false,        // 删除请求在途
)
