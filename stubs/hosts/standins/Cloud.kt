/*
 * Stands in for the cloud service and its sign-in page: an HTTPS server on 127.0.0.1 (mockwebserver3, key pair
 * from tools/tls.sh) that keeps one account and answers, from its own state, the paths the app calls under its
 * API base https://127.0.0.1:<port>/phone (url is the phone's server URL for it): /api/login, /api/me,
 * /api/logout, /api/key/rotate, /api/logs, the agent (/api/agent: its state; start, cancel: a task, as many a day
 * as remaining allows), the newest app (/api/app/latest), the newest box firmware (/api/box/firmware: an image it
 * serves itself, whose first line is its version as the box reads it) and the MCP URL, whose calls with the API key
 * set aiLastCallAt. The relay's WebSocket is at the server URL itself, for signed-in phones, as the hub stand-in's.
 * Support: /api/feedback keeps the text, /api/account/delete ends the account (tokens, key, what it sent),
 * /api/box/unbind forgets the account's box.
 * signIn is the sign-in page: it turns the authorize URL the app opens into the callback the page goes to.
 * Outside the tests it starts with Cloud() from the project's root (it reads target/tls/server.p12).
 */
package standins

import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class Cloud(val name: String = "小明", val phone: String = "13812345678") : Closeable {
    private val server = MockWebServer()
    private val codes = HashMap<String, Pair<String, String>>()  // code the sign-in page issued → challenge, redirect
    private val tokens = HashSet<String>()                         // device tokens not logged out
    private var apiKey: String? = null
    private var aiLastCallAt: OffsetDateTime? = null
    /** The log entries taken at /api/logs. */
    val logs = CopyOnWriteArrayList<JSONObject>()
    /** Agent tasks the account may still start today, and those it started, newest last. */
    var remaining = 3
    val tasks = CopyOnWriteArrayList<JSONObject>()
    /** The newest app version on the release channel. */
    var appVersion = "1.7.19"
    /** Feedback taken at /api/feedback; whether the account still has its box. */
    val feedback = CopyOnWriteArrayList<JSONObject>()
    var boxBound = true
    /** The relay's side of the phone's link. */
    val relay = PhoneLink()
    /** The newest box firmware. */
    var boxFirmware = "0.7.0"
    private val image get() = "$boxFirmware\n" + "firmware ".repeat(700)

    init {
        val pass = "changeit".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { File("target/tls/server.p12").inputStream().use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pass) }
        server.useHttps(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }.socketFactory)
        server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = answer(request) }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    val url get() = "wss://127.0.0.1:${server.port}/phone/phone"
    private val mcpUrl get() = "https://127.0.0.1:${server.port}/phone/mcp"

    @Synchronized
    fun signIn(authorizeUrl: String): String {
        val q = authorizeUrl.toHttpUrl()
        check(q.queryParameter("code_challenge_method") == "S256")
        val code = random()
        val redirect = q.queryParameter("redirect_uri")!!
        codes[code] = q.queryParameter("code_challenge")!! to redirect
        return "$redirect?code=$code&state=${q.queryParameter("state")}"
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath.removePrefix("/phone")
        val bearer = request.headers["Authorization"]?.removePrefix("Bearer ")
        val body = request.body?.utf8()?.takeIf { it.isNotEmpty() }?.let(::JSONObject) ?: JSONObject()
        if (path == "/mcp") {
            if (bearer == null || bearer != apiKey) return answer(401, "API Key 不对")
            aiLastCallAt = OffsetDateTime.now()
            return answer(200)
        }
        if (path == "/api/login") return login(body)
        if (path == "/api/app/latest") return if (request.url.queryParameter("channel") != "release") answer(404, "没有这个渠道")
            else answer(200, JSONObject().put("version", appVersion).put("url", "https://127.0.0.1:${server.port}/app-$appVersion.apk"))
        if (path == "/api/box/firmware") return answer(200, JSONObject().put("version", boxFirmware).put("size", image.length)
            .put("sha256", MessageDigest.getInstance("SHA-256").digest(image.toByteArray()).joinToString("") { "%02x".format(it) })
            .put("url", "https://127.0.0.1:${server.port}/phone/box-$boxFirmware.bin"))
        if (path == "/box-$boxFirmware.bin") return MockResponse(200, headersOf(), image)
        if (bearer !in tokens) return answer(401, "请先登录")
        return when (path) {
            "/api/me" -> answer(200, profile().put("aiLastCallAt", aiLastCallAt?.toString() ?: JSONObject.NULL))
            "/api/logout" -> answer(200).also { tokens -= bearer!! }
            "/api/key/rotate" -> { apiKey = "pk_" + random(); answer(200, profile()) }
            "/api/logs" -> takeLogs(body)
            "/api/agent" -> agent()
            "/api/agent/start" -> if (remaining <= 0) answer(429, "今天的次数用完了") else {
                remaining--
                tasks += JSONObject().put("id", tasks.size + 1).put("goal", body.getString("goal")).put("status", "running").put("result", "")
                agent()
            }
            "/api/agent/cancel" -> tasks.find { it.getInt("id") == body.optInt("id") && it.getString("status") == "running" }
                ?.let { it.put("status", "cancelled"); agent() } ?: answer(409, "这件事已经不在做了")
            "/api/feedback" -> answer(200).also { feedback += body }
            "/api/account/delete" -> answer(200).also { tokens.clear(); apiKey = null; feedback.clear(); logs.clear(); tasks.clear() }
            "/api/box/unbind" -> answer(200).also { boxBound = false }
            "/phone" -> relay.upgrade()
            else -> answer(404, "没有这个接口")
        }
    }

    private fun login(req: JSONObject): MockResponse {
        val (challenge, redirect) = codes.remove(req.optString("code")) ?: return answer(400, "登录码无效或已用过")
        val digest = MessageDigest.getInstance("SHA-256").digest(req.optString("codeVerifier").toByteArray())
        if (Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != challenge || req.optString("redirectUri") != redirect)
            return answer(400, "登录校验没通过")
        val token = "dt_" + random()
        tokens += token
        if (apiKey == null) apiKey = "pk_" + random()
        return answer(200, profile().put("deviceToken", token))
    }

    private fun takeLogs(req: JSONObject): MockResponse {
        val entries = req.optJSONArray("entries") ?: return answer(422, "没有 entries")
        val batch = (0 until entries.length()).map { entries.optJSONObject(it) }
        if (batch.size !in 1..100 || batch.any { e -> e == null || listOf("at", "level", "tag", "message").any { e.optString(it).isEmpty() } })
            return answer(422, "日志格式不对")
        logs += batch
        return answer(200)
    }

    private fun agent() = answer(200, JSONObject().put("enabled", true).put("remaining", remaining).put("task", tasks.lastOrNull() ?: JSONObject.NULL))

    private fun profile() = JSONObject().put("name", name).put("phone", phone).put("apiKey", apiKey).put("mcpUrl", mcpUrl)

    private fun answer(code: Int, detail: String) = answer(code, JSONObject().put("detail", detail))

    private fun answer(code: Int, body: JSONObject = JSONObject()) =
        MockResponse(code, headersOf("Content-Type", "application/json"), body.toString())

    private fun random() = ByteArray(24).also { SecureRandom().nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    override fun close() = server.close()
}
