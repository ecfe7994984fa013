/*
 * Stands in for the phone's MediaStore (the `media` authority), which Robolectric lacks: one table of rows
 * behind the Files, Images, Video and Downloads collections, with the columns the app reads and writes (the
 * pending flag among them), and each row's bytes in a file. A test registers it with
 * Robolectric.setupContentProvider(MediaProvider::class.java, "media").
 */
package standins

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class MediaProvider : ContentProvider() {
    lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, " +
            "media_type INTEGER DEFAULT 0, relative_path TEXT, is_pending INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, " +
            "date_added INTEGER, duration INTEGER)")
        return true
    }

    /** external/images/media and external/video/media hold one media type; external/file and downloads any. */
    private fun type(uri: Uri) = mapOf("images" to 1, "video" to 3)[uri.pathSegments[1]]
    private fun id(uri: Uri) = uri.lastPathSegment?.toLongOrNull()
    private fun where(uri: Uri, selection: String?) =
        listOfNotNull(selection?.let { "($it)" }, type(uri)?.let { "media_type=$it" }, id(uri)?.let { "_id=$it" })
            .joinToString(" AND ").ifEmpty { null }
    private fun file(id: Long) = File(context!!.cacheDir, "media-$id")

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query("files", projection, where(uri, selection), args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        type(uri)?.let { row.put("media_type", it) }
        // MediaStore keeps RELATIVE_PATH with a trailing slash
        row.getAsString("relative_path")?.let { if (!it.endsWith("/")) row.put("relative_path", "$it/") }
        if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000)
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update("files", values, where(uri, selection), args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        db.query("files", arrayOf("_id"), where(uri, selection), args, null, null, null)
            .use { while (it.moveToNext()) file(it.getLong(0)).delete() }
        return db.delete("files", where(uri, selection), args)
    }

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = id(uri)
        if (id == null || query(uri, arrayOf("_id"), null, null, null).use { it.count } == 0) throw FileNotFoundException("$uri")
        return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode))
    }
}
