/*
 * Keeps cards for posts that failed and must be resent by hand, one JSON file per key in an
 * internal directory. JSON arrives whole through save, or as base64 pieces through savePart, which
 * joins them and hands the result to save. save writes through a temp file and then posts a
 * notification that opens the list in MainActivity. list reads the files back through parse, and
 * remove deletes a file and cancels its notification.
 */
package com.drarovia.eye

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Base64

import java.io.File

import org.json.JSONObject

// 待补发卡片：每张卡片是内部 resend/ 目录下的一个 <key>.json，
// 存下时会发一条通知，提醒用户打开 App 补发。
object ResendStore {
    const val PREFIX = "resend~"
    const val MEDIA_DIR = "Pictures/待补发"
    private const val CHANNEL_ID = "resend"

    // 放进通知 Intent 的 extra：打开补发列表。
    const val EXTRA_OPEN_LIST = "openResendList"

    // savePart 最多接受的分片数。
    private const val MAX_PARTS = 64

    // 通知 id 与 PendingIntent requestCode 的起点。
    private const val NOTIFICATION_BASE = 3000

    // key 会被用作文件名：不能以 . 开头，不含路径分隔符、~、通配符和空白，最长 120 个字符。
    private val KEY_OK = "^[^./\\\\~:*?\"<>|\\s][^/\\\\~:*?\"<>|\\s]{0,119}$".toRegex()

    /** key 是否可以安全地用作文件名。 */
    fun validKey(s: String): Boolean = KEY_OK.matches(s)

    private fun dir(context: Context): File = File(context.filesDir, "resend")

    /** 列出所有在等的卡片（新的在前，按 createdAt 降序）。读不出或格式不对的文件跳过。 */
    fun list(context: Context): List<Card> =
        (dir(context).listFiles { f -> f.isFile && f.name.endsWith(".json") } ?: emptyArray())
            .mapNotNull { f -> runCatching { parse(JSONObject(f.readText())) }.getOrNull() }
            .sortedByDescending { it.createdAt }

    /** 解析一张 v1 卡片；版本不对或 key 不合法时返回 null。 */
    private fun parse(obj: JSONObject): Card? {
        val key = obj.optString("key")
        // Anything but v 1 is rejected here, so v2 withdraw requests never become cards.
        if (obj.optInt("v") != 1 || !validKey(key)) return null
        return Card(
            key = key,
            post = obj.optString("post"),
            platform = obj.optString("platform"),
            app = obj.optString("app"),
            appPackage = obj.optString("appPackage"),
            title = obj.optString("title"),
            body = obj.optString("body"),
            mediaCount = obj.optInt("mediaCount"),
            hint = obj.optString("hint"),
            reason = obj.optString("reason"),
            createdAt = obj.optString("createdAt"),
        )
    }

    /** 补发列表里的一张卡片。 */
    data class Card(
        val key: String,
        val post: String,
        val platform: String,
        val app: String,
        val appPackage: String,
        val title: String,
        val body: String,
        val mediaCount: Int,
        val hint: String,
        val reason: String,
        val createdAt: String,
    )

    /**
     * 按 key 删卡片：删掉 json 文件并取消它的通知。key 不合法静默忽略。
     */
    fun remove(context: Context, key: String) {
        /**
         * cancel runs even when no file existed, using the same key-derived id that notify posted
         * under.
         */
        if (!validKey(key)) return
        File(dir(context), "$key.json").delete()
        (context.getSystemService(NotificationManager::class.java))!!
            .cancel(notificationId(key))
    }

    /**
     * 放一张卡片进来：json 原样存成 <key>.json 并发通知。
     *
     * 文件原子写（tmp + renameTo）——读列表时不会读到半张 json。
     * key 重复 = 覆盖。
     *
     * v2 且带 withdraw 的请求是撤回：删掉该 key 的卡片和附件。
     *
     * 返回存进来（或撤回）的 key；格式不对或写不进去返回 null，并记日志。
     */
    fun save(context: Context, json: String): String? {
        // If parsing fails here, parse is later given a fresh JSONObject(json), which throws again
        // and is caught, so unparseable text ends as null.
        val obj = runCatching { JSONObject(json) }.getOrNull()
        // v2: 带 withdraw 标志的撤回请求——按 key 本地清理。
        if (obj != null && obj.optInt("v") == 2 && obj.optBoolean("withdraw")) {
            val key = obj.optString("key")
            if (!validKey(key)) return null
            remove(context, key)
            // 顺便清待补附件；这里出错不影响撤回。
            runCatching { ResendMedia.delete(context, key) }
            FileLog.info("补发卡片已撤回: $key")
            return key
        }
        val card = runCatching { parse(obj ?: JSONObject(json)) }.getOrNull()
        if (card == null) {
            FileLog.error("补发卡片格式不对，丢弃", null)
            return null
        }

        // The file keeps the original json text, so fields that Card does not hold are kept.
        val d = dir(context).apply { mkdirs() }
        val tmp = File(d, "${card.key}.json.tmp")
        tmp.writeText(json)
        // Until the rename succeeds only the .tmp file exists, and list ignores it.
        if (!tmp.renameTo(File(d, "${card.key}.json"))) {
            tmp.delete()
            FileLog.error("补发卡片写不进去: ${card.key}", null)
            return null
        }
        notify(context, card)
        return card.key
    }

    /**
     * 存下一张卡片的一片（base64 文本）。真卡片 = 片 0..total-1 按序拼接后
     * 整体 base64 解码，再交给 save。
     *
     * 片落到 <files>/resend/.parts/<key>/<index>。第 0 片会先清掉目录里旧的片。
     *
     * 片没收齐时返回 true；收齐后删掉分片目录，返回 save 是否以同一个 key 存下了卡片。
     * 参数不合法返回 false。
     */
    fun savePart(context: Context, key: String, index: Int, total: Int, data: String): Boolean {
        // Example: total 3 accepts index 0, 1 or 2; index 3, total 0 or total 65 return false.
        if (!validKey(key) || total < 1 || total > MAX_PARTS || index < 0 || index >= total) return false
        val partDir = File(File(dir(context), ".parts"), key)
        partDir.mkdirs()
        if (index == 0) partDir.listFiles()?.forEach { it.delete() } // 新一轮：清掉旧的片
        File(partDir, index.toString()).writeText(data)
        // Example: with total 3, parts 0 and 2 stored and file 1 still missing, the call returns
        // true and waits; once part 1 lands, all three exist and assembly runs.
        val files = (0 until total).map { File(partDir, it.toString()) }
        if (files.any { !it.isFile }) return true         // 还没收齐

        // Pieces are joined in index order before one decode, so a split may fall anywhere in the
        // base64 text.
        val json = runCatching {
            String(Base64.decode(files.joinToString("") { it.readText() }, 0), Charsets.UTF_8)
        }.getOrNull()
        // 分片目录不管能不能存成卡片都删掉
        var landed = false
        partDir.deleteRecursively()
        // The result is true only when the decoded card's own key equals this key; a card stored
        // under a different key still gives false.
        if (json != null) landed = (save(context, json) == key)
        return landed
    }

    /**
     * The low 12 bits keep ids within 3000..7095, even for negative hashCodes; a hashCode of
     * 0x12345 keeps 0x345 = 837, giving 3837.
     */
    private fun notificationId(key: String): Int =
        NOTIFICATION_BASE + (key.hashCode() and 0xFFF)

    private fun notify(context: Context, card: Card) {
        val nm = (context.getSystemService(NotificationManager::class.java))!!
        nm.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                "发布没成功、需要你补发",
                NotificationManager.IMPORTANCE_HIGH,
            ),
        )
        // 点 → MainActivity 打开补发列表。
        val open = Intent(context, MainActivity::class.java)
            .putExtra(EXTRA_OPEN_LIST, true)
        // Every card uses the same request code and Intent, so every notification opens the whole
        // list rather than one card.
        val pi = PendingIntent.getActivity(
            context,
            NOTIFICATION_BASE,
            open,
            PendingIntent.FLAG_IMMUTABLE,
        )
        nm.notify(
            notificationId(card.key),
            Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_monochrome)
                .setContentTitle("${card.platform}没发出去，点这里补发")
                .setContentText(card.reason)
                .setStyle(
                    Notification.BigTextStyle()
                        .bigText(card.reason + "\n标题、正文和图都准备好了，打开 App 复制粘贴就能发"),
                )
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build(),
        )
    }

}
