/*
 * Immutable agent panel state: enabled flag, remaining count, task, busy, error.
 */
package com.drarovia.eye.ui

import com.drarovia.eye.AgentApi

data class AgentUi(
    val enabled: Boolean, val remaining: Int,
    val task: AgentApi.Task?, val busy: Boolean, val error: String?
)
