package com.drarovia.eye.ui

import unnamed.a60
import unnamed.ob0

/** 焦点状态：色调、图标、标题，以及可选的详情、提示和操作。 */
data class Focus(
    val tone: Tone, val icon: ob0?, val title: String,
    val detail: String? = null,
    val tip: String? = null,
    val action: String? = null, val onAction: (() -> Unit)? = null,
    val quiet: Boolean = false,
    val onIcon: a60? = null,
    val iconHint: String? = null,
)
