/*
 * Where a resend card's images and videos live in shared storage: one MediaStore folder per key under
 * ResendStore.MEDIA_DIR. deleteSameName clears an old file before a new one of that name is saved; delete
 * clears all of a key's files when its card is withdrawn.
 */
package com.drarovia.eye

import android.content.Context
import android.provider.MediaStore

object ResendMedia {
    private val FILES = MediaStore.Files.getContentUri("external")

    /** The key's RELATIVE_PATH, ending in "/" as MediaStore stores it. */
    fun folder(key: String): String = "${ResendStore.MEDIA_DIR}/$key/"

    fun deleteSameName(context: Context, key: String, fileName: String) {
        context.contentResolver.delete(
            FILES,
            "${MediaStore.MediaColumns.RELATIVE_PATH}=? AND ${MediaStore.MediaColumns.DISPLAY_NAME}=?",
            arrayOf(folder(key), fileName),
        )
    }

    fun delete(context: Context, key: String) {
        context.contentResolver.delete(FILES, "${MediaStore.MediaColumns.RELATIVE_PATH}=?", arrayOf(folder(key)))
    }
}
