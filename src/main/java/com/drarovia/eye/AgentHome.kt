/*
 * The home screen's agent card: what the cloud agent allows this account (refresh), handing it a
 * task (send) and stopping the running one (cancel) through AgentApi, one request at a time. The
 * task shown is AgentEvents' latest, which the cloud's replies and progress events keep current.
 * onChanged runs when a request starts and when its answer arrives; reset forgets it all.
 */
package com.drarovia.eye

import android.content.Context
import com.drarovia.eye.ui.AgentUi

class AgentHome(private val context: Context) {
    private var enabled = false
    private var remaining = 0
    private var busy = false
    private var error: String? = null

    fun ui(): AgentUi = AgentUi(enabled, remaining, AgentEvents.INSTANCE.latest, busy, error)

    /** 问一次云端：能不能用、今天还能交几件、最近一件。失败时不动上一份。 */
    fun refresh(onChanged: () -> Unit) = AgentApi.status(context) { s, _ -> s?.let { take(it); onChanged() } }

    fun send(goal: String, onChanged: () -> Unit) = ask(onChanged) { AgentApi.start(context, goal, it) }

    /** 让正在做的那件停下；没有在做的就不动。 */
    fun cancel(onChanged: () -> Unit) {
        val task = AgentEvents.INSTANCE.latest?.takeIf { it.running } ?: return
        ask(onChanged) { AgentApi.cancel(context, task.id, it) }
    }

    fun reset() {
        enabled = false
        remaining = 0
        busy = false
        error = null
        AgentEvents.INSTANCE.clear(context)
    }

    private fun ask(onChanged: () -> Unit, request: ((AgentApi.State?, String?) -> Unit) -> Unit) {
        if (busy) return
        busy = true
        error = null
        onChanged()
        request { s, e -> busy = false; error = e; s?.let(::take); onChanged() }
    }

    private fun take(s: AgentApi.State) {
        enabled = s.enabled
        remaining = s.remaining
        AgentEvents.INSTANCE.remember(s.task)
    }
}
