/*
 * The app's version and updates. channelQuery is the update channel as the cloud expects it in a
 * query string (no leading &); check asks the cloud for the newest app on that channel and answers
 * on the main thread with an Update when it is newer than this one, or an error text.
 */
package com.drarovia.eye

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object AppUpdate {
    val channelQuery: String = "channel=${BuildConfig.CHANNEL}"

    /** 「我的」页显示的版本号。 */
    val displayVersion: String = BuildConfig.VERSION_NAME

    /** 云上的新版：版本号和安装包地址。 */
    data class Update(val version: String, val url: String)

    private val http = OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build()
    private val main = Handler(Looper.getMainLooper())

    /** 非云端配置没有更新可查：(null, null)。 */
    fun check(context: Context, cb: (Update?, String?) -> Unit) {
        val server = Settings.serverUrl(context)
        if (!CloudAccount.isCloud(server)) return cb(null, null)
        thread {
            val r = runCatching {
                val req = Request.Builder().url("${CloudAccount.apiBase(server)}/api/app/latest?$channelQuery").build()
                http.newCall(req).execute().use { res ->
                    if (!res.isSuccessful) throw IllegalStateException("HTTP ${res.code}")
                    JSONObject(res.body.string()).run { Update(getString("version"), getString("url")) }
                }
            }.onFailure { FileLog.error("查 App 新版本失败", it) }
            main.post {
                r.onSuccess { cb(it.takeIf { BoxFirmware.isNewer(it.version, BuildConfig.VERSION_NAME) }, null) }
                    .onFailure { cb(null, "查不到新版本，请检查网络后重试") }
            }
        }
    }
}
