/*
 * Decides whether the thing at a tap point is still what the planning snapshot showed, and reports
 * the result as a JSON verdict object. compareUi works on accessibility snapshots and returns null
 * when the plan snapshot has no candidate node at the point. In that case the caller must fall
 * back to comparePixels on two same-sized screenshots. Both paths build their result with verdict,
 * which always sets ok to true.
 */
package com.drarovia.eye

import android.graphics.Bitmap
import org.json.JSONArray
import org.json.JSONObject

/**
 * 目标守卫：判断某个点位上的东西是否仍是规划时那个。
 *  - 优先 A11y 语义：拿 xy 命中的最小节点，先比可见文字（去掉数字和空白），
 *    文字都为空时比位置（±12px）；规划快照里根本没有该节点 → 返回 null，交给像素比较。
 *  - 像素：同尺寸截图的邻域差分，另看遮罩占比。
 * 裁决：verdict(same|changed|unknown) + reason(app|node|size|pixels|overlay)，detail 写差异摘要。
 */
object TargetGuard {
    /**
     * For the point (100, 200), the window runs from 68..132 horizontally and 168..232 vertically.
     */
    private const val HALF = 32            // 邻域 64x64
    /**
     * A window where up to 6% of pixels differ still counts as same.
     */
    private const val MAX_CHANGED_RATIO = 0.06
    private const val OVERLAY_RATIO = 0.85 // 遮罩占比达到此值 → 判为 overlay
    private const val BOX_TOLERANCE = 12

    /** null = 规划快照里该点没有目标节点（交给像素判断），非 null = verdict 对象。 */
    fun compareUi(planUi: JSONObject, currentUi: JSONObject, x: Int, y: Int): JSONObject? {
        val planTarget = targetAt(planUi, x, y) ?: return null  // 规划快照里该点没有节点 → 像素接管裁决
        val planPkg = planUi.optString("pkg")
        val currentPkg = currentUi.optString("pkg")
        // The package check runs before the current-node lookup, so an app switch reports app even
        // if some node sits at the point.
        if (planPkg != currentPkg) return verdict("changed", "app", "$planPkg→$currentPkg")
        val currentTarget = targetAt(currentUi, x, y)
            ?: return verdict("changed", "node", "${planTarget.optString("t")}→无")
        return if (sameTarget(planTarget, currentTarget)) verdict("same", "node")
        else verdict("changed", "node", "${planTarget.optString("t")}→${currentTarget.optString("t")}")
    }

    fun comparePixels(planBmp: Bitmap, currentBmp: Bitmap, x: Int, y: Int): JSONObject {
        if (planBmp.width != currentBmp.width || planBmp.height != currentBmp.height)
            return verdict("changed", "size", "${planBmp.width}x${planBmp.height}→${currentBmp.width}x${currentBmp.height}")
        // The window corners may fall outside the bitmap; a null ratio gives unknown with no
        // reason.
        val ratio = Frames.changedRatio(planBmp, currentBmp, x - HALF, y - HALF, x + HALF, y + HALF)
            ?: return verdict("unknown", detail = "点在截图外")
        val ratioText = "%.2f".format(ratio)
        if (ratio <= MAX_CHANGED_RATIO) return verdict("same", "pixels", ratioText)
        // Overlay share is computed only once the change exceeds the threshold: ratio 0.30 with
        // overlay 0.90 reports overlay, but 0.30 with 0.50 reports pixels.
        val overlay = Frames.overlayRatio(planBmp, currentBmp, x - HALF, y - HALF, x + HALF, y + HALF)
        if (overlay >= OVERLAY_RATIO)
            return verdict("changed", "overlay", "$ratioText 遮罩 %.2f".format(overlay))
        return verdict("changed", "pixels", ratioText)
    }

    // ---------- A11y 节点层 ----------

    private fun targetAt(ui: JSONObject, x: Int, y: Int): JSONObject? {
        val arr = ui.optJSONArray("nodes") ?: return null
        var best: JSONObject? = null
        // The smallest containing box wins; the strict comparison below keeps the earlier node on
        // ties.
        var bestArea = Long.MAX_VALUE
        for (i in 0 until arr.length()) {
            val node = arr.optJSONObject(i) ?: continue
            val bounds = node.optJSONArray("b") ?: continue
            // f 去掉首尾 d/x 后只剩 "s" 的节点跳过
            if (node.optString("f").trim('d', 'x') == "s") continue
            val text = node.optString("t")
            // 无文字且 f 中不含 c/e/k/K 的节点跳过
            if (text.isBlank() && node.optString("f").none { it in "cekK" }) continue
            val left = bounds.optInt(0); val top = bounds.optInt(1)
            val right = bounds.optInt(2); val bottom = bounds.optInt(3)
            // Bounds are inclusive on every edge, so a point on a border still hits.
            if (x < left || x > right || y < top || y > bottom) continue
            // Long keeps the width-times-height product from overflowing Int.
            val area = (right - left).toLong() * (bottom - top)
            if (area < bestArea) { best = node; bestArea = area }
        }
        return best
    }

    private fun sameTarget(plan: JSONObject, current: JSONObject): Boolean {
        val planText = normalize(plan.optString("t"))
        val currentText = normalize(current.optString("t"))
        // Text decides whenever either side has any after normalising, so "Inbox 3" and "Inbox 12"
        // both become "Inbox" and match.
        if (planText.isNotEmpty() || currentText.isNotEmpty()) return planText == currentText
        val planBounds = plan.optJSONArray("b") ?: return false
        val currentBounds = current.optJSONArray("b") ?: return false
        // Bounds decide only when both texts normalise to empty, allowing at most 12px of drift
        // per edge.
        return near(planBounds, currentBounds)
    }

    /** 四条边各自相差不超过 [BOX_TOLERANCE]。 */
    private fun near(planBounds: JSONArray, currentBounds: JSONArray): Boolean =
        (0 until 4).all { kotlin.math.abs(planBounds.optInt(it) - currentBounds.optInt(it)) <= BOX_TOLERANCE }

    private fun normalize(text: String) = text.filterNot { it.isDigit() || it.isWhitespace() }

    fun verdict(verdict: String, reason: String? = null, detail: String? = null): JSONObject =
        JSONObject()
            .put("ok", true).put("verdict", verdict)
            .put("reason", reason ?: JSONObject.NULL)
            .put("detail", detail ?: JSONObject.NULL)
}
