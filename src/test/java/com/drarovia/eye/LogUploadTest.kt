/*
 * Tests LogUpload, which queues log entries in a JSONL file and sends them in batches to the
 * cloud. It sends only when the user is signed in, the server URL is wss and privacy consent is
 * given. flushNow reports through a callback, and awaitMain waits for that callback. The first
 * test checks the queue cap, batching and redaction. The second checks each refusal condition and
 * how 401 and 422 replies treat the queue.
 */
package com.drarovia.eye

import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.Cloud

@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val cloud = Cloud().also { freshLog(ctx) }

    private fun flush() = awaitMain<Boolean> { LogUpload.flushNow(it) }

    @org.junit.After fun stop() = cloud.close()

    @Test
    fun uploadsRedactedEntriesInBatches() {
        signIn(ctx, cloud)
        Settings.markAsked(ctx, Settings.PRIVACY_AGREED)
        repeat(510) { LogUpload.enqueue("warn", "第 $it 条") }
        // 510 warnings plus this error make 511 entries, and only the newest 500 are kept, so
        // entries 0 to 10 are dropped and the first one sent is entry 11.
        FileLog.error("令牌 dt_abcdefgh123，头 Authorization: Bearer eyJhbGci.x-1，电话 13812345678，单号 2013812345678")
        assertTrue(flush())
        // the queue keeps the newest 500; the stand-in takes at most 100 a request
        assertEquals(500, cloud.logs.size)
        assertEquals("第 11 条", cloud.logs.first().getString("message"))
        // Redaction keeps the token prefix, hides the bearer value, and keeps the first 3 and last
        // 4 digits of an 11-digit mobile number, while a 13-digit number is left as it is.
        assertEquals("令牌 dt_***，头 Authorization: Bearer ***，电话 138****5678，单号 2013812345678",
            cloud.logs.last().getString("message"))
        // After a successful flush the queue file holds nothing.
        assertEquals(emptyList<Any>(), queued(ctx))
    }

    @Test
    fun sendsOnlyToASignedInCloudWithPrivacyAgreed() {
        LogUpload.enqueue("error", "一")
        Settings.saveServerUrl(ctx, cloud.url)
        Settings.markAsked(ctx, Settings.PRIVACY_AGREED)
        // Not signed in yet, so the flush is refused.
        assertFalse(flush())
        signIn(ctx, cloud)
        Settings.saveServerUrl(ctx, cloud.url.replace("wss://", "ws://"))
        // Signed in, but a plain ws URL is refused.
        assertFalse(flush())
        Settings.saveServerUrl(ctx, cloud.url)
        Settings.setFlag(ctx, Settings.PRIVACY_AGREED, false)
        // With the privacy flag cleared, the flush is refused again.
        assertFalse(flush())
        Settings.markAsked(ctx, Settings.PRIVACY_AGREED)
        val prefs = ctx.getSharedPreferences("cloud_account", 0)
        val token = prefs.getString("device_token", null)
        prefs.edit().putString("device_token", "dt_ended_elsewhere").commit()
        assertFalse(flush())  // 401: kept for later
        assertEquals(listOf("一"), queued(ctx).map { it.getString("message") })
        assertTrue(cloud.logs.isEmpty())
        // a batch the cloud refuses as malformed (422) is dropped, not retried
        prefs.edit().putString("device_token", token).commit()
        val queue = File(ctx.filesDir, "logs/upload-queue.jsonl")
        // The prepended line has no message and shares a batch with the queued entry, so both are
        // dropped: nothing reaches the cloud and the queue empties.
        queue.writeText("{\"level\":\"error\"}\n" + queue.readText())
        assertTrue(flush())
        assertTrue(cloud.logs.isEmpty())
        assertEquals(emptyList<Any>(), queued(ctx))
    }
}
