/*
 * Checks the cloud for newer box firmware, downloads and verifies it, then sends it to the box
 * over a BoxLink as JSON commands. onBoxState pings the box on connect to learn its fw and chip,
 * which then drives the cloud check. startUpdate runs update on a worker thread, which goes
 * download, ota_begin, writeAll, ota_end. Shared state lives in volatile fields: progress doubles
 * as the busy flag, rebooting makes the next ping compare versions, and status() turns it all into
 * page text.
 */
package com.drarovia.eye

import android.content.Context
import android.util.Base64

import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

import org.json.JSONObject

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 蓝牙小盒的固件升级：从云上查新版，下载并校验后经蓝牙分块透传给盒子，盒子收完校验、自己重启。
 * 旧固件不认透传命令时，只能引导插线升级。
 */
object BoxFirmware {

    /**
     * Cloud answer for the box's chip; size and sha256 (lowercase hex, as download compares it)
     * must match the downloaded bytes before anything is sent.
     */
    data class Latest(val version: String, val size: Int, val sha256: String, val url: String)

    /** 页面上显示的盒子固件状态；canUpdate 为 true 时可点升级。 */
    data class Status(val title: String, val sub: String, val canUpdate: Boolean, val show: Boolean = true)

    private const val DEFAULT_CHIP = "esp32s3"
    /**
     * 2048 bytes encode to 2732 Base64 characters per ota_write.
     */
    private const val CHUNK_BYTES = 2048               // base64 膨胀后 ≈2.7K 一笔
    private const val BEGIN_TIMEOUT_MS = 20_000L
    private const val WRITE_TIMEOUT_MS = 10_000L
    private const val PING_TIMEOUT_MS = 5_000L
    private const val LATCH_SLACK_MS = 2_000L   // 链路自己的超时先到，latch 多等这么久兜底
    private const val MAX_RETRIES = 20                 // 写块连续重试上限
    private const val RETRY_GAP_MS = 1500L
    /** 旧固件不认透传命令时回的错误码。 */
    private val OLD_FIRMWARE = setOf("unknown_cmd", "ota_unsupported")

    private val http = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build()

    @Volatile var boxVersion: String? = null
        private set
    @Volatile private var boxChip: String = DEFAULT_CHIP
    @Volatile private var latest: Latest? = null
    /**
     * Also the busy flag: startUpdate refuses while it is non-null, and writeAll caps it at 99.
     */
    @Volatile private var progress: Int? = null        // null=空闲；0..99=升级中
    @Volatile private var lastError: String? = null    // 最近一次失败原因，显示在状态里
    @Volatile private var rebooting = false            // 升级成功后盒子会重启，下次回报版本时比对

    /**
     * 发一条透传命令并同步等回包。
     * 没有回包时抛 IOException（链路给的错误，否则 box_timeout）。
     */
    private fun callBox(link: BoxLink, req: JSONObject, timeoutMs: Long): JSONObject {
        val latch = CountDownLatch(1)
        var res: JSONObject? = null
        var err: String? = null
        link.call(req, timeoutMs) { p, e -> res = p; err = e; latch.countDown() }
        // Waits longer than the link's own timeout so the link's error normally arrives first; if
        // neither reply nor error lands, res stays null and box_timeout is thrown.
        latch.await(timeoutMs + LATCH_SLACK_MS, TimeUnit.MILLISECONDS)
        return res ?: throw IOException(err ?: "box_timeout")
    }

    /** 非云端配置直接跳过，否则后台查一次云上的新版。 */
    private fun check(ctx: Context) {
        val server = Settings.serverUrl(ctx)
        // Non-cloud servers leave latest untouched, so an earlier or debugOffer value stays.
        if (!CloudAccount.isCloud(server)) return
        thread(name = "box-fw-check") {
            val r: Result<Latest?> = runCatching {
                val req = Request.Builder().url("${CloudAccount.apiBase(server)}/api/box/firmware?chip=$boxChip&${AppUpdate.channelQuery}").build()
                http.newCall(req).execute().use { resp ->
                    if (!resp.isSuccessful) null
                    else JSONObject(resp.body.string()).run { Latest(getString("version"), getInt("size"), getString("sha256"), getString("url")) }
                }
            }
            // A non-success HTTP response yields null and a thrown error is logged; both clear
            // latest, hiding the update offer.
            r.onSuccess { latest = it }.onFailure { FileLog.error("查盒子固件新版本失败", it); latest = null }
        }
    }

    fun onBoxState(ctx: Context, link: BoxLink, on: Boolean) {
        // Disconnect forgets only the version, so status() reports not connected, while boxChip
        // keeps the last chip for the next check.
        if (!on) { boxVersion = null; return }   // chip 保留
        link.call(JSONObject().put("cmd", "ping"), PING_TIMEOUT_MS) { p, _ ->
            val v = p?.optString("fw")?.takeIf { it.isNotEmpty() } ?: return@call
            boxVersion = v
            boxChip = p.optString("chip").ifEmpty { DEFAULT_CHIP }
            // First ping after a successful update: a version other than latest is recorded as
            // lastError and shown beside the offer.
            if (rebooting) {
                rebooting = false
                if (v == latest?.version) FileLog.info("盒子固件已升级到 $v")
                else ("新固件启动不正常，盒子已自动退回 $v").also { FileLog.error(it); lastError = it }
            }
            // Runs after every good ping, using the chip just reported.
            check(ctx)
        }
    }

    /** 安装按钮：后台跑完升级，把失败原因（成功为 null）交给回调。 */
    fun startUpdate(link: BoxLink?, onResult: (String?) -> Unit) {
        val l = latest
        // Missing link, nothing to offer, or an update already running all report the same message
        // without starting a thread.
        if (link == null || l == null || progress != null) { onResult("盒子没连上"); return }
        // Set before the thread starts so a second tap is rejected at once.
        progress = 0; lastError = null
        thread(name = "box-ota") {
            val err = runCatching { update(link, l) }.exceptionOrNull()?.let { it.message ?: "未知错误" }
            // Success shows the reboot text until the next ping clears rebooting.
            if (err == null) rebooting = true
            else { FileLog.error("盒子固件升级失败：$err"); lastError = err }
            // Cleared before the callback, so status() no longer shows progress when onResult
            // runs.
            progress = null
            onResult(err)
        }
    }

    fun status(): Status {
        val box = boxVersion
        val l = latest?.takeIf { box != null && isNewer(it.version, box) }
        // Priority order: upgrading, rebooting, disconnected (hidden), newer available, up to date
        // (hidden).
        progress?.let { return Status("盒子固件升级中 $it%", "别让盒子离开手机，也别断电", false) }
        if (rebooting) return Status("盒子正在重启", "约 10 秒后自动连回", false)
        if (box == null) return Status("盒子固件", "盒子没连上，连上后才能查", false, false)
        if (l != null) return Status("盒子固件 $box",
            "有新版 ${l.version}，点这里升级（约 2 分钟）" + (lastError?.let { "。上次没成功：$it" } ?: ""), true)
        return Status("盒子固件 $box", "已是最新", false, false)
    }

    // ── 内部：下载 / 发送 ──

    private fun download(l: Latest): ByteArray {
        val bin = http.newCall(Request.Builder().url(l.url).build()).execute().use { if (!it.isSuccessful) throw IOException("下载固件失败（HTTP ${it.code}）"); it.body.bytes() }
        val sha = MessageDigest.getInstance("SHA-256").digest(bin).joinToString("") { "%02x".format(it) }
        // Either mismatch fails before the box is contacted.
        if (bin.size != l.size || sha != l.sha256) error("下载的固件不完整，再点一次")
        return bin
    }

    /** 逐段比数字：每段只取开头的数字，缺段当 0。 */
    fun isNewer(remote: String, local: String): Boolean {
        // A non-numeric prefix or empty segment counts as 0, e.g. "2.0-beta" gives [2, 0].
        fun parts(v: String): List<Int> = v.split('.').map { p ->
            p.takeWhile(Char::isDigit).toIntOrNull() ?: 0
        }
        val a = parts(remote); val b = parts(local)
        // The shorter list is padded with zeros: "1.10" vs "1.9" is newer (10 > 9); "1.2" vs
        // "1.2.0" is not.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }; val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /** 调试用：直接塞入一个待升级的新版。 */
    fun debugOffer(l: Latest) { latest = l }

    /** 整段升级：下载 → ota_begin（大小、摘要）→ 逐块 ota_write → ota_end。 */
    private fun update(link: BoxLink, l: Latest) {
        val bin = download(l)
        FileLog.info("开始升级盒子固件 $boxVersion → ${l.version}（${bin.size} 字节）")

        val begin = callBox(link, JSONObject().put("cmd", "ota_begin").put("size", bin.size).put("sha256", l.sha256), BEGIN_TIMEOUT_MS)
        // Old-firmware codes become the wired-update hint; other failures pass the box's error
        // text through.
        if (!begin.optBoolean("ok")) throw IOException(if (begin.optString("error") in OLD_FIRMWARE) "盒子固件太旧，要联系卖家插线升级一次" else begin.optString("error"))

        writeAll(link, bin)

        // Sent only after every chunk is acknowledged.
        val end = callBox(link, JSONObject().put("cmd", "ota_end"), BEGIN_TIMEOUT_MS)
        if (!end.optBoolean("ok")) error("盒子校验新固件没通过（${end.optString("error")}），旧固件照常能用")
    }

    /** 逐块发送：没回包就隔 RETRY_GAP_MS 重试（连续上限 MAX_RETRIES 次），按盒子回的 next 续写。 */
    private fun writeAll(link: BoxLink, bin: ByteArray) {
        var offset = 0
        var retries = 0
        while (offset < bin.size) {
            val n = minOf(CHUNK_BYTES, bin.size - offset)
            val data = Base64.encodeToString(bin, offset, n, Base64.NO_WRAP)
            val w = try {
                callBox(link, JSONObject().put("cmd", "ota_write").put("offset", offset).put("data", data), WRITE_TIMEOUT_MS)
            } catch (t: Throwable) { null }
            // A null reply (timeout or link error) becomes an empty code and lands in the retry
            // branch.
            val code = w?.optString("error") ?: ""
            when {
                // ota_bad_offset is accepted like ok, and writing resumes at the box's next.
                // Example: a 5000-byte image goes 2048, 2048, 904; after the first, next=2048 and
                // progress is 2048*100/5000 = 40.
                w != null && (w.optBoolean("ok") || code == "ota_bad_offset") -> {
                    offset = w.getInt("next"); retries = 0; progress = (offset * 100L / bin.size).toInt().coerceAtMost(99)
                }
                // The box has no upload in progress anymore, so resuming cannot work and the user
                // must start over.
                code == "ota_not_started" -> error("盒子中途重启过，进度丢了，再点一次升级")
                code.isNotEmpty() -> error("盒子写入出错（$code），旧固件照常能用")
                else -> {
                    // Only consecutive failures count, since any accepted chunk resets retries;
                    // the 21st in a row aborts.
                    if (++retries > MAX_RETRIES) error("蓝牙一直连不上盒子，旧固件照常能用")
                    Thread.sleep(RETRY_GAP_MS)
                }
            }
        }
    }
}
