package com.drarovia.eye

import android.content.ContentValues
import android.provider.MediaStore
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.MediaProvider
import java.net.InetAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MediaTransferTest {
    private val app = RuntimeEnvironment.getApplication()
    private val media = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val transfer = MediaTransfer(app, OkHttpClient())

    @After
    fun close() = server.close()

    /**
     * Each job gets a one-slot queue; the callback puts its result there, and poll waits up to 10
     * seconds, so a job that never answers makes !! throw.
     */
    private fun call(job: ((JSONObject) -> Unit) -> Unit): JSONObject =
        ArrayBlockingQueue<JSONObject>(1).also { q -> job { q.put(it) } }.poll(10, TimeUnit.SECONDS)!!

    private fun grant() = shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")

    /**
     * Inserts a row under DCIM/Camera with the given added time, a 5000 ms duration and a jpeg
     * mime type, then writes the bytes into that row's file.
     */
    private fun add(collection: android.net.Uri, name: String, addedAt: Long, bytes: ByteArray = ByteArray(0)) =
        app.contentResolver.insert(collection, ContentValues().apply {
            put("_display_name", name); put("relative_path", "DCIM/Camera"); put("date_added", addedAt)
            put("_size", bytes.size); put("duration", 5000); put("mime_type", "image/jpeg")
        })!!.also { uri -> app.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) } }

    /**
     * Rows come back in _id order as relative path plus name, then is_pending, so
     * "Pictures/x/a.png:0" is a finished file.
     */
    private fun rows() = media.db.query("files", arrayOf("_display_name", "relative_path", "is_pending"),
        null, null, null, null, "_id").use { c -> List(c.count) { c.moveToNext(); "${c.getString(1)}${c.getString(0)}:${c.getInt(2)}" } }

    @Test
    fun listsImagesAndVideosNewestFirst() {
        // Without READ_MEDIA_IMAGES, listing answers with an error.
        assertEquals("no_media_permission", call { transfer.list("image", 10, it) }.getString("error"))
        grant()
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", 1)
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", 3)
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", 2)
        fun names(query: String, limit: Int) = call { transfer.list(query, limit, it) }.getJSONArray("items")
            .let { items -> List(items.length()) { items.getJSONObject(it) } }
        // Newest first by date_added: b.jpg (3) comes before a.jpg (1), and limit 1 keeps only
        // b.jpg; path is relative_path followed by the name.
        assertEquals(listOf("DCIM/Camera/b.jpg"), names("image", 1).map { it.getString("path") })
        val video = names("video", 10).single()
        // The video's duration column comes back as durationMs.
        assertEquals("video" to 5000L, video.getString("type") to video.getLong("durationMs"))
        // An empty type lists images and videos merged in one newest-first order by date_added 3,
        // 2, 1.
        assertEquals(listOf("b.jpg", "c.mp4", "a.jpg"), names("", 10).map { it.getString("name") })
    }

    @Test
    fun uploadsAFileByIdWithPut() {
        grant()
        val id = add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "照片.jpg", 1, "jpeg bytes".toByteArray()).lastPathSegment!!.toLong()
        server.enqueue(MockResponse())
        // Upload answers with the display name and sends the file bytes as the PUT body.
        assertEquals("照片.jpg", call { transfer.upload(server.url("/up").toString(), id, it) }.getString("name"))
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("jpeg bytes", request.body!!.utf8())
        // The file name header is percent-encoded UTF-8, so non-ASCII names travel as ASCII.
        assertEquals("%E7%85%A7%E7%89%87.jpg", request.headers["X-File-Name"])
        server.enqueue(MockResponse(code = 500))
        // A 500 reply becomes upload_failed, and an id with no row becomes not_found.
        assertEquals("upload_failed", call { transfer.upload(server.url("/up").toString(), id, it) }.getString("error"))
        assertEquals("not_found", call { transfer.upload(server.url("/up").toString(), id + 1, it) }.getString("error"))
    }

    @Test
    fun savesAUrlIntoSharedStorage() {
        server.enqueue(MockResponse(body = "png bytes"))
        val saved = call { transfer.save(server.url("/a.png").toString(), "a.png", "image/png", it) }
        // Saved images go under Pictures in the app's folder, and is_pending 0 shows that the
        // pending flag was cleared after writing.
        assertEquals("Pictures/AI眼睛/a.png", saved.getString("path"))
        assertEquals(listOf("Pictures/AI眼睛/a.png:0"), rows())
        // The first insert gets id 1, so that row's content holds the downloaded body.
        app.contentResolver.openInputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build())!!
            .use { assertEquals("png bytes", it.readBytes().decodeToString()) }
        server.enqueue(MockResponse(code = 404))
        assertEquals("download_failed", call { transfer.save(server.url("/b.txt").toString(), "b.txt", "text/plain", it) }.getString("error"))
        // A failed 404 download leaves no row behind.
        assertEquals(1, rows().size)
    }

    @Test
    fun savesResendCardsAndTheirMedia() {
        val card = """{"v":1,"key":"k1","platform":"小红书","title":"t","body":"b","reason":"r","createdAt":"2024-05-01"}"""
        server.enqueue(MockResponse(body = card))
        // A name of the form resend~<key>.json is a card: it goes to ResendStore, and the path
        // reported is resend/<key> rather than a media file.
        assertEquals("resend/k1", call { transfer.save(server.url("/c").toString(), "resend~k1.json", "application/json", it) }.getString("path"))
        assertEquals(listOf("k1"), ResendStore.list(app).map { it.key })
        // a key's media lands in its folder, replacing a file of the same name
        repeat(2) { server.enqueue(MockResponse(body = "img$it")) }
        repeat(2) { call { c -> transfer.save(server.url("/p").toString(), "resend~k1~p.jpg", "image/jpeg", c) } }
        // Two saves under the same name leave one row.
        assertEquals(listOf("Pictures/待补发/k1/p.jpg:0"), rows())
        // A resend name with nothing after the key is rejected.
        assertEquals("bad_resend_name", call { transfer.save(server.url("/p").toString(), "resend~k1", "image/jpeg", it) }.getString("error"))
        // withdrawing the card clears its media too
        server.enqueue(MockResponse(body = """{"v":2,"withdraw":true,"key":"k1"}"""))
        call { transfer.save(server.url("/c").toString(), "resend~k1.json", "application/json", it) }
        // After the withdraw, both the card list and the media rows are empty.
        assertEquals(emptyList<Any>() to emptyList<Any>(), ResendStore.list(app) to rows())
    }
}
