/*
 * Keeps a local JSON-lines queue of redacted log entries and uploads it in batches to the cloud
 * logs endpoint. Entries are appended on a single daemon worker thread, and each enqueue schedules
 * a delayed flush. A flush posts up to 100 lines at a time and, on success, removes the sent lines
 * still there from the head of the file until it is empty. init must run first, because without a
 * queue file appends are dropped and without a context flush returns false.
 */
package com.drarovia.eye

import android.content.Context

import java.io.File
import java.time.OffsetDateTime
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object LogUpload {
    /**
     * After each append only the newest 500 lines stay on disk, so older unsent entries are lost.
     */
    private const val QUEUE_MAX = 500
    private const val BATCH_MAX = 100

    private val http: OkHttpClient = OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).build()

    /* 单线程串行执行：入队写盘 / 上传排空 / 附带日志互斥 */
    private val worker =
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "log-upload").apply { isDaemon = true } }
    private var appContext: Context? = null
    private var queueFile: File? = null
    /**
     * flushSoon checks this future so it does not schedule a second flush while one is still
     * waiting or running.
     */
    private var pending: ScheduledFuture<*>? = null
    /** Entries append has cut from the head so far; flush counts them off the batch it sent. */
    private var trimmed = 0L

    // 脱敏规则：令牌、Bearer 头、常见手机号
    private val secrets = listOf(
        Regex("\\b(dt|pk)_[A-Za-z0-9_\\-]{8,}") to "$1_***",
        Regex("(?i)(bearer\\s+)[A-Za-z0-9._\\-]+") to "$1***",
        Regex("(?<!\\d)(1[3-9]\\d)\\d{4}(\\d{4})(?!\\d)") to "$1****$2",
    )

    /**
     * Each rule runs on the output of the one before it; for example "Bearer abc.def" becomes
     * "Bearer ***".
     */
    fun redact(text: String): String {
        var t = text
        for ((re, rep) in secrets) t = re.replace(t, rep)
        return t
    }

    fun enqueue(level: String, message: String, immediate: Boolean = false) {
        // The message is redacted before it is cut to 4000 characters, so the stored text is taken
        // from the masked version.
        val obj = entry(level, "android", redact(message).take(4000))
        // An immediate entry is written on the calling thread, so it is on disk when enqueue
        // returns.
        if (immediate) {
            /* 同步入队，不走 worker 排队 */
            append(obj)
        } else {
            worker.execute { append(obj) }
        }
        flushSoon(60L)
    }

    private fun entry(level: String, tag: String, message: String) = JSONObject()
        .put("at", OffsetDateTime.now().toString())
        .put("level", level).put("tag", tag).put("message", message)

    @Synchronized
    private fun append(obj: JSONObject) {
        // Before init, the entry is silently discarded.
        val file = queueFile ?: return
        file.parentFile?.mkdirs()
        // 环形：只留最新 QUEUE_MAX 条
        val lines = (if (file.exists()) file.readLines() else emptyList()) + obj.toString()
        // The whole file is rewritten each time; for example, 500 lines plus one new line gives
        // 501, and takeLast keeps the last 500.
        trimmed += lines.dropLast(QUEUE_MAX).count { it.isNotBlank() }
        file.writeText(lines.takeLast(QUEUE_MAX).joinToString("\n", postfix = "\n"))
    }

    /** 反馈附带：把最近日志脱敏后按块写进上传队列。 */
    fun attachRecentLog(note: String = "反馈附带日志") {
        worker.execute {
            val redacted = redact(FileLog.recentText(ATTACH_BYTES))
            // If recentText returns 16000 characters, splitting at 1900 gives nine chunks,
            // labelled "1/9" through "9/9".
            val chunks = redacted.chunked(ATTACH_CHUNK)
            chunks.forEachIndexed { i, c ->
                append(entry("warn", "eye.log", "$note ${i + 1}/${chunks.size}\n$c"))
            }
        }
    }

    private const val ATTACH_BYTES = 16000
    private const val ATTACH_CHUNK = 1900

    /** 串行上传队列；返回是否已排空。未登录、非云端或未同意隐私协议时不上传。 */
    private fun flush(): Boolean {
        // Returning false here leaves the entries in the queue.
        val ctx = appContext ?: return false
        val server = Settings.serverUrl(ctx)
        val token = CloudAccount.deviceToken(ctx)
        if (!CloudAccount.isCloud(server) || token == null) return false
        if (!Settings.asked(ctx, "privacy_agreed_v1")) return false

        var trimmedAtRead = 0L
        while (true) {
            val batch = synchronized(this) {
                val file = queueFile
                // A missing file counts as fully drained.
                val all = if (file != null && file.exists()) file.readLines().filter { it.isNotBlank() } else return true
                trimmedAtRead = trimmed
                all.take(BATCH_MAX)
            }
            if (batch.isEmpty()) return true
            val body = JSONObject()
                .put("appVersion", "1.7.19")
                .put("entries", batch.map { JSONObject(it) }.let { JSONArray(it) })
            val builder = Request.Builder()
            builder.url(CloudAccount.apiBase(server) + "/api/logs")
            builder.header("Authorization", "Bearer $token")
            builder.method("POST", body.toString().toRequestBody("application/json".toMediaType()))
            val done = http.newCall(builder.build())
                .execute().use { it.isSuccessful || it.code == 422 }   // 422 也视为完成，丢弃该批以免阻塞
            // On any other status the batch stays at the head of the queue for a later flush.
            if (!done) return false
            synchronized(this) {
                val file = queueFile ?: return false
                // The sent lines still at the head are dropped from the current file contents, so
                // entries appended during the upload are kept, also when an append cut the head.
                val sentLeft = (batch.size - (trimmed - trimmedAtRead)).coerceAtLeast(0).toInt()
                val rest = file.readLines().filter { it.isNotBlank() }.drop(sentLeft)
                file.writeText(rest.joinToString("\n", postfix = "\n"))
            }
        }
    }

    /** 立刻在 worker 上 flush 一次并回报结果。 */
    fun flushNow(onResult: (Boolean) -> Unit) {
        worker.execute {
            val ok = try { flush() } catch (e: Throwable) { false }
            onResult(ok)
        }
    }

    @Synchronized
    private fun flushSoon(delaySec: Long) {
        // While a flush is still pending, that flush will pick up new entries.
        if (pending?.isDone == false) return
        // 后台上传失败时静默忽略
        pending = worker.schedule(Runnable { try { flush() } catch (e: Throwable) { } }, delaySec, TimeUnit.SECONDS)
    }

    fun init(context: Context) {
        if (appContext != null) return
        appContext = context.applicationContext
        queueFile = File(context.filesDir, "logs/upload-queue.jsonl")
        // Sends anything left in the queue from an earlier run.
        flushSoon(0)
    }
}
