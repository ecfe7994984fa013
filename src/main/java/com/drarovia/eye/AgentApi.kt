/*
 * The cloud agent that does a task on the phone for the user. parseTask reads one task as the cloud
 * sends it (in its replies and in the progress events that reach AgentEvents). status, start and
 * cancel call the cloud with the device token (CloudAccount.callWithToken) and answer on the main
 * thread with the agent's state for this account (usable, tasks left today, latest task) or an
 * error text.
 */
package com.drarovia.eye

import android.content.Context
import org.json.JSONObject

object AgentApi {
    /** 一件交给 AI 的事：status 为 running、done、need_user、cancelled 等，steps 是 AI 做过的每一步。 */
    class Task(val id: Int, val goal: String, val status: String, val result: String, val steps: List<String>) {
        val running: Boolean get() = status == "running"
    }

    /** 这个账号的 agent：能不能用、今天还能交几件事、最近一件。 */
    class State(val enabled: Boolean, val remaining: Int, val task: Task?)

    /** 缺 id、goal 或 status 时抛出。 */
    fun parseTask(raw: JSONObject): Task {
        val steps = raw.optJSONArray("steps")
        return Task(raw.getInt("id"), raw.getString("goal"), raw.getString("status"),
            if (raw.isNull("result")) "" else raw.getString("result"),
            List(steps?.length() ?: 0) { steps!!.getString(it) })
    }

    fun status(context: Context, cb: (State?, String?) -> Unit) = call(context, "/api/agent", null, cb)

    fun start(context: Context, goal: String, cb: (State?, String?) -> Unit) =
        call(context, "/api/agent/start", JSONObject().put("goal", goal), cb)

    fun cancel(context: Context, id: Int, cb: (State?, String?) -> Unit) =
        call(context, "/api/agent/cancel", JSONObject().put("id", id), cb)

    /** body 为 null 时 GET，否则 POST JSON。 */
    private fun call(context: Context, path: String, body: JSONObject?, cb: (State?, String?) -> Unit) =
        CloudAccount.callWithToken(context, path, body, "AI 没接这件事", { text ->
            val obj = JSONObject(text)
            State(obj.getBoolean("enabled"), obj.getInt("remaining"), obj.optJSONObject("task")?.let(::parseTask))
        }, cb)
}
