/*
 * Support calls to the cloud account. unbindBox tells the cloud the account no longer has its box;
 * it is fire-and-forget: only with a cloud server and a device token, the result is only logged.
 * feedback sends the user's text and queues the recent log for upload; deleteAccount deletes the
 * account and then forgets the login here. Both answer on the main thread: null, or an error text.
 */
package com.drarovia.eye

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

object SupportApi {
    private val http = OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build()

    /** 更换盒子：云端解除账号和旧盒子的绑定。 */
    fun unbindBox(context: Context) {
        val server = Settings.serverUrl(context)
        val token = CloudAccount.deviceToken(context)
        if (!CloudAccount.isCloud(server) || token == null) return
        val req = Request.Builder().url("${CloudAccount.apiBase(server)}/api/box/unbind")
            .header("Authorization", "Bearer $token").post(ByteArray(0).toRequestBody()).build()
        http.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = FileLog.error("云端解绑盒子失败", e)
            override fun onResponse(call: Call, response: Response) = response.use {
                FileLog.info("云端解绑盒子：HTTP ${it.code}")
            }
        })
    }

    /** 问题反馈：把文字发给云端，并把最近的日志排进上传队列。 */
    fun feedback(context: Context, text: String, cb: (String?) -> Unit) =
        post(context, "/api/feedback", JSONObject().put("text", text).put("appVersion", BuildConfig.VERSION_NAME), cb) {
            LogUpload.attachRecentLog()
            LogUpload.flushNow {}
        }

    /** 注销账号：云端删掉账号后，本机也退出登录。 */
    fun deleteAccount(context: Context, cb: (String?) -> Unit) =
        post(context, "/api/account/delete", JSONObject(), cb) { CloudAccount.clearLocalLogin(context) }

    private fun post(context: Context, path: String, body: JSONObject, cb: (String?) -> Unit, done: () -> Unit) =
        CloudAccount.callWithToken(context, path, body, "请求失败", { }) { _, error ->
            if (error == null) done()
            cb(error)
        }
}
