/*
 * Runs a PKCE authorization-code login against the cloud service and keeps the resulting device
 * token, API key, MCP URL and profile in one private SharedPreferences file. loginUri must run
 * first, because it stores the verifier and state that finishLogin checks and then sends to
 * /api/login through call. refreshMe, rotateKey and logout send the stored token as a Bearer
 * header from a background thread, as callWithToken does for the other signed-in requests. Their
 * callbacks are posted to the main thread. Every server address comes from the phone's websocket
 * URL through apiBase.
 */
package com.drarovia.eye

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * A single shared instance, so the HTTP client and the main-thread handler are created once and
 * reused by every request.
 */
object CloudAccount {

    // 登录回调地址
    const val REDIRECT_URI = "drarovia://auth/callback"

    /**
     * forgetLogin clears only the token and account keys. The install id, verifier and state
     * survive a logout.
     */
    private const val PREFS = "cloud_account"
    private const val KEY_VERIFIER = "pkce_verifier"
    private const val KEY_STATE = "pkce_state"
    private const val KEY_TOKEN = "device_token"
    private const val KEY_API_KEY = "api_key"
    private const val KEY_NAME = "name"
    private const val KEY_PHONE = "phone"
    private const val KEY_MCP_URL = "mcp_url"
    private const val KEY_INSTALL_ID = "install_id"

    /**
     * callTimeout covers the whole call, including reading the body. A stalled server therefore
     * fails inside runCatching after at most 20 seconds.
     */
    private val http = OkHttpClient.Builder()
        .callTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Every asynchronous callback is delivered through this handler, so callers may touch UI
     * directly.
     */
    private val main = Handler(Looper.getMainLooper())

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** 已登录返回设备令牌，否则 null */
    fun deviceToken(context: Context): String? =
        prefs(context).getString(KEY_TOKEN, null)

    /** 已保存的账号信息 */
    data class Account(val name: String, val phone: String, val apiKey: String, val mcpUrl: String) {
        // Falls back from name, to masked phone, to a fixed placeholder text.
        val label: String
            get() = name.ifEmpty { maskedPhone ?: "手机号账号" }
        // For example, "13812345678" becomes "138****5678". Numbers shorter than 7 characters give
        // null, because the kept head and tail would overlap.
        val maskedPhone: String?
            get() = phone.takeIf { it.length >= 7 }?.let { "${it.take(3)}****${it.takeLast(4)}" }
    }

    /**
     * The API key is what marks a saved account. Missing name, phone or MCP URL become empty
     * strings.
     */
    fun account(context: Context): Account? {
        val p = prefs(context)
        val apiKey = p.getString(KEY_API_KEY, null) ?: return null
        return Account(
            p.getString(KEY_NAME, "").orEmpty(),
            p.getString(KEY_PHONE, "").orEmpty(),
            apiKey,
            p.getString(KEY_MCP_URL, "").orEmpty(),
        )
    }

    /** 清理本地登录态 */
    fun clearLocalLogin(context: Context) {
        // The local preferences are cleared before the web login is.
        forgetLogin(context)
        LoginActivity.clearWebLogin()
    }

    fun isCloud(wsUrl: String): Boolean = wsUrl.startsWith("wss://")

    /** 把 wss:// 换成 https://，去掉路径末尾的 /phone，得到接口根地址 */
    fun apiBase(wsUrl: String): String {
        val normalized = wsUrl.replace("wss://", "https://")
        val uri = Uri.parse(normalized)
        val path = (uri.path ?: "").trimEnd('/').removeSuffix("/phone")
        return uri.buildUpon().path(path).clearQuery().build().toString().trimEnd('/')
    }

    /** 拼登录页地址；verifier 存本地 */
    fun loginUri(context: Context): Uri {
        // 48 random bytes encode to exactly 64 URL-safe characters, which is inside PKCE's 43 to
        // 128 character range. The 16-byte state encodes to 22 characters.
        val verifier = randomString(48)
        val state = randomString(16)
        // Each call overwrites the previous pair, so only the most recently built login URL can be
        // completed. apply updates the in-memory values at once, so a later finishLogin reads
        // them.
        prefs(context).edit()
            .putString(KEY_VERIFIER, verifier)
            .putString(KEY_STATE, state)
            .apply()
        // The S256 challenge is the unpadded base64url encoding of the SHA-256 digest of the
        // verifier's bytes.
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        return Uri.parse("https://service.example/passport/login/oauth/authorize").buildUpon()
            .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .appendQueryParameter("scope", "openid profile phone")
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
    }

    /**
     * 拦截到 drarovia://auth/callback 后调用方拿着 uri 来这里；
     * 本地先校验 state，再拿 code 去服务端换设备令牌和 Key。
     */
    fun finishLogin(context: Context, wsUrl: String, uri: Uri, onResult: (error: String?) -> Unit) {
        val p = prefs(context)
        val code = uri.getQueryParameter("code")
        val state = uri.getQueryParameter("state")
        // A missing code, or a state that differs from the one saved by loginUri, rejects the
        // callback before any network call.
        if (code == null || state != p.getString(KEY_STATE, null)) {
            onResult("登录没有完成，请重新登录")
            return
        }
        // The server needs the stored verifier to check it against the challenge. The install id
        // and model identify this device.
        val body = JSONObject()
            .put("code", code)
            .put("codeVerifier", p.getString(KEY_VERIFIER, ""))
            .put("redirectUri", REDIRECT_URI)
            .put("installId", installId(context))
            .put("model", "${Build.MANUFACTURER} ${Build.MODEL}")
        call(context, wsUrl, "/api/login", body, onResult)
    }

    /** 向服务端刷新账号信息。cb 在主线程：(是否仍登录, 最近一次 AI 调用时间戳毫秒)；401 时清本地登录 */
    fun refreshMe(context: Context, wsUrl: String, cb: (loggedIn: Boolean, lastAiCallMs: Long?) -> Unit) {
        val token = deviceToken(context)
        // Without a token, the callback runs synchronously on the caller's thread rather than
        // being posted.
        if (token == null) {
            cb(false, null)
            return
        }
        thread {
            val result = runCatching {
                val req = Request.Builder().url(apiBase(wsUrl) + "/api/me")
                    .header("Authorization", "Bearer $token")
                    .build()
                http.newCall(req).execute().use { res ->
                    val text = res.body.string()
                    // 等网络期间如果账号已退出/换了，丢弃本次结果
                    if (deviceToken(context) != token) return@use Pair(false, null)
                    // A 401 clears the local login. It then falls through to the unsuccessful
                    // branch and reports false.
                    if (res.code == 401) forgetLogin(context)
                    if (!res.isSuccessful) return@use Pair(false, null)
                    val obj = JSONObject(text)
                    saveAccount(context, obj)
                    // optString returns "" for a missing key and "null" for JSON null, so both
                    // mean no AI call yet.
                    val lastAi = obj.optString("aiLastCallAt").takeIf { it.isNotEmpty() && it != "null" }
                    // The timestamp is an ISO-8601 string with an offset, converted to epoch
                    // milliseconds. A parse error throws and ends as (false, null).
                    Pair(true, lastAi?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() })
                }
            }
            // Any exception, whether network, JSON or date parsing, is reported as not logged in.
            val data = result.getOrElse { Pair(false, null) }
            main.post { cb(data.first, data.second) }
        }
    }

    /** 撤本机令牌（本地先清，远端登出失败也不影响已登出的体感） */
    fun logout(context: Context, wsUrl: String) {
        // The token is read before clearing, so the remote revoke can still authenticate.
        val token = deviceToken(context)
        forgetLogin(context)
        LoginActivity.clearWebLogin()
        if (token == null) return
        // The remote revoke is fire-and-forget. The caller gets no callback, and failures are only
        // logged.
        thread {
            runCatching {
                val req = Request.Builder().url(apiBase(wsUrl) + "/api/logout")
                    .header("Authorization", "Bearer $token")
                    .method("POST", ByteArray(0).toRequestBody())
                    .build()
                http.newCall(req).execute().close()
            }.onFailure { FileLog.error("通知云端退出登录失败（本机已退出）", it) }
        }
    }

    /**
     * The callback gets null on success, after saveAccount has stored the new key and account
     * fields.
     */
    fun rotateKey(context: Context, wsUrl: String, cb: (error: String?) -> Unit) {
        val token = deviceToken(context)
        if (token == null) {
            cb("请先登录")
            return
        }
        thread {
            val error = runCatching {
                val req = Request.Builder().url(apiBase(wsUrl) + "/api/key/rotate")
                    .header("Authorization", "Bearer $token")
                    .method("POST", ByteArray(0).toRequestBody())
                    .build()
                http.newCall(req).execute().use { res ->
                    val text = res.body.string()
                    when {
                        // The HTTP status is checked before the token comparison, so a failed
                        // request reports its code even after a logout.
                        !res.isSuccessful -> "换钥匙失败（${res.code}），稍后再试"
                        // 等网络期间如果账号已退出/换了，丢弃本次结果
                        deviceToken(context) != token -> "账号已退出"
                        else -> {
                            saveAccount(context, JSONObject(text))
                            null
                        }
                    }
                }
            }.getOrElse {
                FileLog.error("换钥匙请求失败", it)
                "连不上服务器，请检查网络后重试"
            }
            main.post { cb(error) }
        }
    }

    /** 发给 AI 的接入清单 */
    fun instructionsForAi(account: Account): String {
        val mcp = account.mcpUrl
        val key = account.apiKey
        val base = mcp.removeSuffix("/mcp")
        return """
        请帮我把「AI 手机盒子」接成你的 MCP 服务器（远程 Streamable HTTP），配好后你就能看我手机屏幕、点击、滑动、打字：
        名称：ai-phone
        地址：$mcp
        请求头：Authorization: Bearer $key

        · Claude Code：执行 claude mcp add --transport http ai-phone $mcp --header "Authorization: Bearer $key"
        · Cursor：在 ~/.cursor/mcp.json 的 mcpServers 里加 "ai-phone": {"url": "$mcp", "headers": {"Authorization": "Bearer $key"}}
        · Codex：在 ~/.codex/config.toml 加 [mcp_servers.ai-phone]，url = "$mcp"，http_headers = { Authorization = "Bearer $key" }
        · WorkBuddy：在 ~/.workbuddy/mcp.json（文件名前面没有点）的 mcpServers 里加 "ai-phone": {"type": "streamableHttp", "url": "$mcp", "headers": {"Authorization": "Bearer $key"}, "timeout": 150000}；改不了文件就让我在「专家·技能·连接器 → 连接器 → 自定义连接器」弹出的「MCP 服务管理」里点「添加 MCP」粘贴。加好后提醒我在「MCP 服务管理」里把 ai-phone 的开关打开，再新开一个会话
        · 其他工具：在 MCP 设置里新建 Streamable HTTP 服务器，填上面的地址和请求头。
        配好后（需要的话提醒我重启你），调用一次 phone_status 确认连通。图文教程：$base/#connect
    """.trimIndent()
    }

    fun tutorialUrl(wsUrl: String): String {
        // A non-cloud URL falls back to the fixed relay address, so the tutorial link always
        // points at a cloud host.
        val base = apiBase(if (isCloud(wsUrl)) wsUrl else "wss://relay.service.example/phone/phone")
        return "$base/#connect"
    }

    fun guideUrl(wsUrl: String, phoneType: String): String {
        // The phone type is appended as the last path segment without encoding.
        val base = apiBase(if (isCloud(wsUrl)) wsUrl else "wss://relay.service.example/phone/phone")
        return "$base/guide/$phoneType"
    }

    /**
     * A signed-in request to the cloud with the stored token: GET when body is null, else POST JSON.
     * cb gets, on the main thread, parse's value of the reply body, or an error text: the server's
     * "detail", else failText with the HTTP code.
     */
    fun <T> callWithToken(context: Context, path: String, body: JSONObject?, failText: String,
                          parse: (String) -> T, cb: (T?, String?) -> Unit) {
        val server = Settings.serverUrl(context)
        val token = deviceToken(context)
        if (!isCloud(server) || token == null) return cb(null, "请先登录")
        thread {
            var value: T? = null
            val error = runCatching {
                val req = Request.Builder().url(apiBase(server) + path).header("Authorization", "Bearer $token")
                body?.let { req.post(it.toString().toRequestBody("application/json".toMediaType())) }
                http.newCall(req.build()).execute().use { res ->
                    val text = res.body.string()
                    if (!res.isSuccessful) {
                        return@use runCatching { JSONObject(text).getString("detail") }.getOrDefault("$failText（${res.code}）")
                    }
                    value = parse(text)
                    null
                }
            }.getOrElse {
                FileLog.error("请求 $path 失败", it)
                "连不上服务器，请检查网络后重试"
            }
            main.post { cb(value, error) }
        }
    }

    /** 失败返回错误文案（主线程） */
    private fun call(context: Context, wsUrl: String, path: String, body: JSONObject, onResult: (String?) -> Unit) {
        thread {
            val error = runCatching {
                val req = Request.Builder().url(apiBase(wsUrl) + path)
                    .method("POST", body.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                http.newCall(req).execute().use { res ->
                    val obj = res.body.string().let { runCatching { JSONObject(it) }.getOrDefault(JSONObject()) }
                    when {
                        // The server's "detail" text is shown when present. Otherwise, also for a
                        // body that is not JSON, a message with the status code is shown.
                        !res.isSuccessful -> obj.optString("detail", "登录失败（${res.code}）")
                        else -> {
                            // getString throws if deviceToken is absent, so nothing is saved and
                            // the failure text is returned.
                            prefs(context).edit().putString(KEY_TOKEN, obj.getString("deviceToken")).apply()
                            saveAccount(context, obj)
                            null
                        }
                    }
                }
            }.getOrElse {
                FileLog.error("登录请求失败", it)
                "连不上服务器，请检查网络后重试"
            }
            main.post { onResult(error) }
        }
    }

    /**
     * apiKey and mcpUrl are required, so getString throws before apply and no partial account is
     * written. name and phone default to "".
     */
    private fun saveAccount(context: Context, obj: JSONObject) {
        prefs(context).edit()
            .putString(KEY_API_KEY, obj.getString("apiKey"))
            .putString(KEY_MCP_URL, obj.getString("mcpUrl"))
            .putString(KEY_NAME, obj.optString("name"))
            .putString(KEY_PHONE, obj.optString("phone"))
            .apply()
    }

    /**
     * The install id, verifier and state are kept, so the device keeps the same install id across
     * logins.
     */
    private fun forgetLogin(context: Context) {
        prefs(context).edit()
            .remove(KEY_TOKEN)
            .remove(KEY_API_KEY)
            .remove(KEY_MCP_URL)
            .remove(KEY_NAME)
            .remove(KEY_PHONE)
            .apply()
    }

    /** 本机安装标识，首次生成后保存 */
    private fun installId(context: Context): String {
        val p = prefs(context)
        // The first call generates a random UUID and persists it. Every later call returns the
        // stored value.
        return p.getString(KEY_INSTALL_ID, null) ?: UUID.randomUUID().toString().also {
            p.edit().putString(KEY_INSTALL_ID, it).apply()
        }
    }

    private fun randomString(bytes: Int): String {
        // A fresh SecureRandom fills the bytes, and the unpadded URL-safe encoding needs no
        // escaping in query parameters.
        val raw = ByteArray(bytes).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(raw, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
