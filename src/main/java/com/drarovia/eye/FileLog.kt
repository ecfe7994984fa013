/*
 * Writes log lines to logcat and to an app-private file, logs/eye.log, and passes errors on to
 * LogUpload. init must run first: until logFile is set, write drops file output and only logcat
 * gets the line. init also installs a crash handler that logs the uncaught exception, queues it
 * for upload and then hands it to the previous handler. recentText reads back the tail of the file
 * and shares the object lock with write.
 */
package com.drarovia.eye

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileLog {
  private const val TAG = "AiEye"
  private const val MAX_BYTES = 1_000_000L  // 超过这个大小就轮换到 eye.log.1

  private var logFile: File? = null

  fun init(context: Context) {
    // Repeated calls return here, so the crash handler is chained only once.
    if (logFile != null) return
    val dir = File(context.filesDir, "logs").apply { mkdirs() }
    logFile = File(dir, "eye.log")
    val previous = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
      val message = "App 崩溃（线程 ${thread.name}）"
      try {
        write("ERROR", message, throwable)
        LogUpload.enqueue("error", message + "\n" + Log.getStackTraceString(throwable), true)
      } catch (_: Throwable) {
        // 崩溃路径尽量少做事；即使落盘失败，也要把原异常交给系统处理。
      }
      previous?.uncaughtException(thread, throwable)
    }
    LogUpload.init(context)
  }

  fun info(message: String) {
    Log.i(TAG, message)
    write("INFO", message, null)
  }

  fun error(message: String, throwable: Throwable? = null) {
    Log.e(TAG, message, throwable)
    write("ERROR", message, throwable)
    LogUpload.enqueue("error", message + if (throwable != null) "\n" + Log.getStackTraceString(throwable) else "")
  }

  @Synchronized
  fun recentText(maxBytes: Int): String {
    val file = logFile?.takeIf { it.exists() } ?: return ""
    return RandomAccessFile(file, "r").use { raf ->
      val start = (raf.length() - maxBytes).coerceAtLeast(0)
      val bytes = ByteArray((raf.length() - start).toInt())
      raf.seek(start)
      raf.readFully(bytes)
      val text = String(bytes, Charsets.UTF_8)
      // A read that starts mid-file likely cuts the first line, possibly inside a UTF-8 character,
      // so everything up to the first newline is dropped.
      if (start == 0L) text else text.substringAfter('\n')
    }
  }

  @Synchronized
  private fun write(level: String, message: String, throwable: Throwable?) {
    val file = logFile ?: return
    // Checked before each append, so the file can pass the limit by one entry; after the rename,
    // appendText starts a new eye.log.
    if (file.length() > MAX_BYTES) {
      val rotated = File(file.parentFile, "eye.log.1")
      file.renameTo(rotated)
    }
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
    val text = buildString {
      append(time).append(' ').append(level).append(' ').append(message)
      if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
      append('\n')
    }
    file.appendText(text, Charsets.UTF_8)
  }
}
