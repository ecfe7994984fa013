/*
 * Lets a caller list the device's images and videos, upload one by its Files-table id with an HTTP
 * PUT, and download a URL into shared storage. Each public method only queues a private run method
 * on a thread pool, which does blocking MediaStore and OkHttp work there and reports a JSON object
 * through the callback, either {"ok":true,...} or {"ok":false,"error":code}. Every download goes
 * through store, which inserts a pending MediaStore row, streams the response into it, and then
 * either clears the pending flag or deletes the row. Names starting with resend~ are diverted to
 * saveResend: JSON cards go to ResendStore, and media goes under ResendMedia's folder for a key.
 */
package com.drarovia.eye

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

// 相册的浏览与搬运。查询：按时间倒序。
// 文件搬运单向与流式：下载直接写进 MediaStore，上传从 MediaStore 流式读出，全程不进 App 内存。
class MediaTransfer(private val context: Context, private val http: OkHttpClient) {

    /**
     * A cached pool starts a new thread whenever none is idle, so a long upload does not hold up a
     * listing queued after it.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * A getter, so the resolver is fetched from the context on every use instead of being kept in
     * a field.
     */
    private val resolver get() = context.contentResolver

    /**
     * The callback runs on a pool thread, not on the caller's thread.
     */
    fun list(query: String, limit: Int, callback: (JSONObject) -> Unit) =
        executor.execute { runList(query, limit, callback) }

    fun upload(url: String, fileId: Long, callback: (JSONObject) -> Unit) =
        executor.execute { runUpload(fileId, url, callback) }

    fun save(url: String, name: String, mime: String, callback: (JSONObject) -> Unit) =
        executor.execute { runSave(url, name, mime, callback) }

    /**
     * After shutdown, queued jobs still finish, but any later list, upload or save call makes
     * execute throw RejectedExecutionException.
     */
    fun shutdown() = executor.shutdown()

    /**
     * One granted permission from the list is enough to pass.
     */
    private fun canReadMedia(): Boolean =
        mediaPermissions().any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    private fun ok(): JSONObject = JSONObject().put("ok", true)

    private fun fail(error: String): JSONObject = JSONObject().put("ok", false).put("error", error)

    /**
     * store uses this after writing because MediaStore can keep a different display name from the
     * one requested, and the reported path should match the stored file.
     */
    private fun displayName(uri: Uri): String? =
        resolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    /** 按 Files 表的 id 找图片或视频，其它类型一律当找不到。 */
    private fun findMedia(id: Long): Media? =
        resolver.query(
            FILES_URI,
            arrayOf(
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
            ),
            "${MediaStore.MediaColumns._ID}=?",
            arrayOf(id.toString()),
            null,
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // Index 2 is MEDIA_TYPE in this projection. It picks the typed collection, so the
            // returned Uri is an Images or Video Uri with the same id.
            val collection = when (cursor.getInt(2)) {
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> return@use null
            }
            Media(
                ContentUris.withAppendedId(collection, id),
                cursor.getString(0),
                cursor.getString(1) ?: "application/octet-stream",
            )
        }

    private fun runList(query: String, limit: Int, callback: (JSONObject) -> Unit) {
        // callback returns Unit, so return callback(...) both reports the error and leaves the
        // method.
        if (!canReadMedia()) return callback(fail("no_media_permission"))
        // Any query other than "image" or "video", including an empty one, lists both kinds.
        val type = when (query) {
            "image" -> "media_type=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
            "video" -> "media_type=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
            else -> "media_type IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}," +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        }
        val items = JSONArray()
        try {
            resolver.query(
                FILES_URI, LIST_COLUMNS, type, null,
                "${MediaStore.Files.FileColumns.DATE_ADDED} DESC",
            )?.use { cursor ->
                while (items.length() < limit && cursor.moveToNext()) {
                    // Cursor indexes follow LIST_COLUMNS: 0 id, 1 name, 2 size, 3 date added, 4
                    // relative path, 5 duration, 6 media type.
                    val isVideo = cursor.getInt(6) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    // path = 相对路径 + 文件名
                    val item = JSONObject()
                        .put("id", cursor.getLong(0))
                        .put("name", cursor.getString(1))
                        .put("type", if (isVideo) "video" else "image")
                        .put("size", cursor.getLong(2))
                        .put("addedAt", cursor.getLong(3))
                        .put("path", (cursor.getString(4) ?: "") + cursor.getString(1))
                    if (isVideo) item.put("durationMs", cursor.getLong(5))
                    items.put(item)
                }
            }
            callback(ok().put("items", items))
        } catch (e: Exception) {
            FileLog.error("查询相册失败", e)
            callback(fail("list_failed"))
        }
    }

    private fun runUpload(fileId: Long, url: String, callback: (JSONObject) -> Unit) {
        if (!canReadMedia()) return callback(fail("no_media_permission"))
        // The permission check comes first. A missing id and a non-image, non-video row both
        // report not_found.
        val file = findMedia(fileId) ?: return callback(fail("not_found"))
        try {
            val request = Request.Builder().url(url).put(StreamBody(file.uri, file.mime.toMediaTypeOrNull()))
                // 文件名可能含中文，URL 编码后放进头里
                .header("X-File-Name", URLEncoder.encode(file.name, "UTF-8"))
                .build()
            // use closes the response. A non-2xx status is turned into an IOException so it takes
            // the same failure path as a network error.
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            }
            callback(ok().put("name", file.name))
        } catch (e: Exception) {
            FileLog.error("上传文件失败: ${file.name}", e)
            callback(fail("upload_failed"))
        }
    }

    private fun runSave(url: String, name: String, mime: String, callback: (JSONObject) -> Unit) {
        // resend~ 开头的是补发文件，另走 saveResend。
        if (name.startsWith("resend~")) return saveResend(url, name, mime, callback)
        val (collection, relativePath) = saveTarget(mime)
        store(url, name, mime, collection, relativePath, callback)
    }

    /** 按 MIME 选集合与相对目录：图片进 Pictures，视频进 Movies，其余进 Download。 */
    private fun saveTarget(mime: String): Pair<Uri, String> = when {
        mime.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI to
            "${Environment.DIRECTORY_PICTURES}/$FOLDER"
        mime.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI to
            "${Environment.DIRECTORY_MOVIES}/$FOLDER"
        else -> MediaStore.Downloads.EXTERNAL_CONTENT_URI to "${Environment.DIRECTORY_DOWNLOADS}/$FOLDER"
    }

    /** resend~ 补发：.json 卡片交给 ResendStore 保存；图片、视频按 key 存进 ResendMedia 的目录。 */
    private fun saveResend(url: String, name: String, mime: String, callback: (JSONObject) -> Unit) {
        // For example, "resend~abc~photo.jpg" leaves rest as "abc~photo.jpg".
        val rest = name.removePrefix("resend~")

        if (rest.endsWith(".json")) {
            // path becomes null on any Throwable, including a non-2xx status, and that is reported
            // as bad_resend.
            val path = try {
                val request = Request.Builder().url(url).get().build()
                http.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    ResendStore.save(context, response.body!!.string())
                }
            } catch (e: Throwable) {
                FileLog.error("下载补发卡片失败: $name", e)
                null
            }
            if (path != null) callback(ok().put("path", "resend/$path")) else callback(fail("bad_resend"))
            return
        }

        // Only the first ~ splits. "abc~photo.jpg" gives key "abc" and fileName "photo.jpg".
        // "abc~x~y.jpg" gives fileName "x~y.jpg". "abc" gives an empty fileName, which is rejected
        // below.
        val sep = rest.indexOf('~')
        val key = if (sep == -1) rest else rest.substring(0, sep)
        val fileName = if (sep == -1) "" else rest.substring(sep + 1)
        val collection = when {
            mime.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mime.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> null
        }
        // Rejecting '/' keeps fileName from adding subfolders under the key's folder. A MIME type
        // other than image or video has no collection and is rejected.
        if (!ResendStore.validKey(key) || fileName.isEmpty() || '/' in fileName || collection == null) {
            return callback(fail("bad_resend_name"))
        }
        // 先删该 key 下的同名旧文件，失败不影响保存。
        runCatching { ResendMedia.deleteSameName(context, key, fileName) }
        // Trimming the trailing slash avoids a doubled slash, because store joins relativePath and
        // the name with "/".
        store(url, fileName, mime, collection, "${ResendMedia.folder(key).trimEnd('/')}", callback)
    }

    /** 建 pending 项 → 下载写盘 → 取消挂起；失败清理脏项。callback 回 {ok,path}。 */
    private fun store(
        url: String,
        fileName: String,
        mime: String,
        collection: Uri,
        relativePath: String,
        callback: (JSONObject) -> Unit,
    ) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // IS_PENDING=1 keeps the row hidden from other apps until the content is fully
            // written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        // An insert that throws and an insert that returns null are both reported as save_failed.
        // There is no row to clean up in either case.
        val target = runCatching { resolver.insert(collection, values) }.getOrNull()
        if (target == null) {
            FileLog.error("相册新建文件失败: $fileName $mime", null)
            return callback(fail("save_failed"))
        }
        try {
            http.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val out = resolver.openOutputStream(target) ?: throw IOException("打不开输出流")
                // Bytes are copied straight from the network source to the MediaStore stream, and
                // use closes the output afterward.
                out.use { response.body!!.source().inputStream().copyTo(it) }
            }
            // Clearing IS_PENDING publishes the file. It runs only after the copy has finished
            // without error.
            resolver.update(
                target,
                ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) },
                null,
                null,
            )
            callback(ok().put("path", "$relativePath/${displayName(target) ?: fileName}"))
            // This return skips the cleanup below, which only failed downloads reach.
            return
        } catch (e: Exception) {
            FileLog.error("下载保存文件失败: $fileName", e)
        }
        // Removes the pending row that was left half-written after the failure.
        resolver.delete(target, null, null)
        callback(fail("download_failed"))
    }

    data class Media(val uri: Uri, val name: String, val mime: String)

    /** 可重放的流式请求体：只在真正读时打开输入流，重放时重新打开 */
    inner class StreamBody(private val uri: Uri, private val type: MediaType?) : RequestBody() {
        override fun contentType() = type
        /**
         * The file is opened afresh on every writeTo, so OkHttp can send the body again on a
         * retry. No length is declared, so the body length is unknown to OkHttp.
         */
        override fun writeTo(sink: BufferedSink) {
            // Because StreamBody is an inner class, it uses the outer class's resolver.
            val input = resolver.openInputStream(uri) ?: throw IOException("打不开文件")
            input.source().use { sink.writeAll(it) }
        }
    }

    companion object {
        private const val FOLDER = "AI\u773c\u775b"

        /**
         * The Files table holds every external media row, so ids from list can be passed straight
         * to upload.
         */
        private val FILES_URI: Uri = MediaStore.Files.getContentUri("external")

        /**
         * runList reads the cursor by position, so reordering these columns changes what each
         * index means.
         */
        private val LIST_COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
        )

        /** 读相册所需的权限，任一已授予即可。 */
        fun mediaPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above there are two separate media read permissions. canReadMedia
                // accepts either one.
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            }
    }
}
