/*
 * Starts another app's activity for the hub's AI and answers in the JSON shape the callers pass on:
 * {"ok":true} once the intent has gone to an activity of the wanted package, else {"ok":false,"error":code}.
 */
package com.drarovia.eye

import android.content.Context
import android.content.Intent
import org.json.JSONObject

object AppLauncher {
    private val PACKAGE = Regex("^[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+$")

    /** An Android package name: two or more dot-separated parts, each starting with a letter. */
    fun validPackage(pkg: String): Boolean = PACKAGE.matches(pkg)

    fun fail(code: String): JSONObject = JSONObject().put("ok", false).put("error", code)

    /**
     * Starts [intent] once it is seen to resolve to an activity of [pkg]; [what] begins the log line that names
     * the app, e.g. "分享 2 张图给". The caller sets the task flags (a service context needs NEW_TASK).
     */
    fun startVerified(context: Context, intent: Intent, pkg: String, what: String): JSONObject {
        val pm = context.packageManager
        if (intent.resolveActivity(pm)?.packageName != pkg) return fail("not_installed")
        val app = runCatching { pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)) }.getOrDefault(pkg)
        return try {
            context.startActivity(intent)
            FileLog.info("$what$app")
            JSONObject().put("ok", true)
        } catch (e: Exception) {
            FileLog.error("$what$app：打不开", e)
            fail("start_failed")
        }
    }
}
