package com.drarovia.eye

import android.content.Context
import java.io.File
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FileLog and LogUpload start once per process; each test starts them anew on its own app, as a new process would. */
fun freshLog(ctx: Context) {
    FileLog::class.java.getDeclaredField("logFile").apply { isAccessible = true }.set(null, null)
    LogUpload::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    FileLog.init(ctx)
}

fun queued(ctx: Context) = File(ctx.filesDir, "logs/upload-queue.jsonl").readLines().filter { it.isNotBlank() }.map(::JSONObject)

@RunWith(RobolectricTestRunner::class)
class FileLogTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val log = File(ctx.filesDir, "logs/eye.log")

    @Test
    fun writesTheLogAndQueuesErrors() {
        freshLog(ctx)
        FileLog.info("盒子连上了")
        FileLog.error("连不上中转", IllegalStateException("超时"))
        val text = log.readText()
        assertTrue(text, Regex("^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} INFO 盒子连上了\n").containsMatchIn(text))
        assertTrue(text, text.contains(" ERROR 连不上中转\njava.lang.IllegalStateException: 超时\n"))
        assertEquals(text, FileLog.recentText(100_000))
        awaitMain<Boolean> { LogUpload.flushNow(it) }  // runs after the queued append on the same worker
        val entry = queued(ctx).single()
        assertEquals(listOf("error", "android"), listOf(entry.getString("level"), entry.getString("tag")))
        assertTrue(entry.getString("message").startsWith("连不上中转\njava.lang.IllegalStateException: 超时"))
    }

    @Test
    fun readsWholeLinesRotatesAndQueuesCrashes() {
        freshLog(ctx)
        FileLog.info("one")
        FileLog.info("two")
        // 40 bytes reach into the first line: only the whole last line comes back
        assertEquals(log.readText().substringAfter('\n'), FileLog.recentText(40))
        FileLog.info("x".repeat(1_000_000))
        FileLog.info("after")
        assertTrue(File(log.parentFile, "eye.log.1").length() > 1_000_000)
        assertTrue(log.readText().matches(Regex("[^\n]* INFO after\n")))
        // a crash is on disk in the queue before the handler returns
        thread(name = "worker-7") { throw RuntimeException("boom") }.join()
        assertTrue(log.readText().contains("ERROR App 崩溃（线程 worker-7）\njava.lang.RuntimeException: boom"))
        assertTrue(queued(ctx).last().getString("message").startsWith("App 崩溃（线程 worker-7）\njava.lang.RuntimeException: boom"))
    }
}
