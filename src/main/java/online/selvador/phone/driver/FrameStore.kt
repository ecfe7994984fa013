/*
 * Guards screen writes against stale observations by hashing screenshots into a 24×60 grid of
 * per-tile hashes. Each grid is kept under a short random id in a bounded queue and later compared
 * with fresh screenshots. keep and keepWithImage record frames, and capture produces comparison
 * grids. verify looks a frame up, takes up to four spaced captures and asks Pixels.judge after
 * each one, passing on the first clean verdict. Callers must keep a frame and pass its id to
 * verify, which fails once eight newer frames have been kept; the queue is guarded by the
 * instance's monitor.
 */
package online.selvador.phone.driver

import android.app.UiAutomation
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.math.max

/**
 * Keeps the most recent observed screen frames as block-hash grids and, before a write, checks that the
 * target's tiles have not changed since the frame was observed. The target's tiles are resampled up to
 * [RESAMPLES] times, [RESAMPLE_GAP_MS] ms apart, and judged by [Pixels.judge]. A target inside the
 * status-bar band, which the hash skips, cannot be verified and is rejected.
 *
 * All methods lock internally.
 */
class FrameStore(
    private val automation: UiAutomation,
    /** Status-bar band height in px; rows above it are not hashed. */
    private val statusBarPx: () -> Int,
) {

    /**
     * A screen hashed into [COLS]×[ROWS] tiles (FNV-1a-64, one long per tile), together with the screen
     * size and the first hashed row.
     */
    class Grid(
        val width: Int,
        val height: Int,
        /** First non-status-bar row; rows above are the status-bar band and are not hashed. */
        val top: Int,
        val hashes: LongArray,
    ) {
        /** Tile pitch in pixels (columns / rows span [top, height)). */
        val tileW: Int get() = max(1, (width + COLS - 1) / COLS)
        /**
         * Both pitches are ceiling divisions, so the grid always covers the hashed area. For width
         * 1080, tileW is 1103/24 = 45. For height 2400 with top 80, tileH is 2379/60 = 39, and the
         * last row index is 2319/39 = 59.
         */
        val tileH: Int get() = max(1, (height - top + ROWS - 1) / ROWS)

        /**
         * Block indices a target may affect, a tile on the boundary counting as affected.
         * [area] null means the whole screen. Empty when the area lies entirely in the status-bar band.
         */
        fun tilesFor(area: Area?): List<Int> {
            if (area == null) return hashes.indices.toList()  // whole screen (status-bar tiles too)
            // Coordinates are clamped to the screen before dividing, so an area running past an
            // edge maps onto the border tiles instead of indexing outside the array.
            val c0 = area.left.coerceIn(0, width - 1) / tileW
            val c1 = area.right.coerceIn(0, width - 1) / tileW
            val r0 = (area.top - top).coerceIn(0, height - top - 1) / tileH
            val r1 = (area.bottom - top).coerceIn(0, height - top - 1) / tileH
            // An area that only partly overlaps the band has its top clamped to hashed row 0
            // above, so only a wholly covered area yields no tiles.
            if (area.bottom < top) return emptyList()               // entirely inside the status-bar band
            // Tiles are numbered row-major. With tileW 45, tileH 39 and top 80, the point (500,
            // 1200) gives column 500/45 = 11 and row 1120/39 = 28, which is tile 28*24+11 = 683.
            return (r0..r1).flatMap { r -> (c0..c1).map { c -> r * COLS + c } }
        }
    }

    /** An observation: its [id], the grid it was kept against ([grid]) and its reference grid ([reference]). */
    class Frame(val id: String, val grid: Grid, val reference: Grid)

    /**
     * A kept frame with its [digest], screen size and [jpeg] bytes. [jpeg] is null when the live screen's
     * [digest] was already among the caller's known digests; the frame is still kept so a write can verify
     * against it, but the JPEG encode is skipped.
     */
    class ImageFrame(val frameId: String, val digest: String, val width: Int, val height: Int, val jpeg: ByteArray?)

    /**
     * Capture the live screen and hash it into a [Grid] without keeping a frame — the verification
     * sample a write takes.
     */
    @Synchronized
    fun capture(): Grid {
        val bitmap = takeReadableScreenshot(automation)
        return try {
            // Clamping to height-1 guarantees at least one hashed row even if the reported band is
            // taller than the screenshot.
            val top = statusBarPx().coerceIn(0, bitmap.height - 1)
            Pixels.hash(bitmap.width, bitmap.height, top) { y, row ->
                bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            }
        } finally {
            // Recycling in finally frees the bitmap even when hashing throws.
            bitmap.recycle()
        }
    }

    /** Keep a frame for the given grids; returns the id (first 16 hex chars of a fresh UUID) under which it is kept. */
    @Synchronized
    fun keep(grid: Grid, reference: Grid): String {
        // The id is 16 hex characters taken from a random UUID with its dashes removed.
        val frameId = UUID.randomUUID().toString().replace("-", "").take(16)
        frames.addLast(Frame(frameId, grid, reference))
        // Oldest frames are evicted first, so an id stays resolvable only until KEEP newer frames
        // are kept after it.
        while (frames.size > KEEP) frames.removeFirst()
        return frameId
    }

    /**
     * Keep the live screen as a frame, rendered to JPEG at [quality]. If the screen's digest is in
     * [knownDigest], the frame is still kept but no JPEG is encoded (jpeg null).
     */
    @Synchronized
    fun keepWithImage(quality: Int, knownDigest: Set<String>): ImageFrame {
        val shot = takeReadableScreenshot(automation)
        return try {
            val top = statusBarPx().coerceIn(0, shot.height - 1)
            val grid = Pixels.hash(shot.width, shot.height, top) { y, row ->
                shot.getPixels(row, 0, shot.width, 0, y, shot.width, 1)
            }
            // The digest covers the screen size, the band height and every tile hash. Two screens
            // with the same digest therefore hash identically tile for tile.
            val digest = Pixels.digest(grid)
            val jpeg = if (digest in knownDigest) null
                       else ByteArrayOutputStream().let { out ->
                           if (!shot.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                               // A failed encode aborts the whole call, so no frame is kept for
                               // this screenshot.
                               throw DriverException("SCREENSHOT_UNAVAILABLE", "JPEG encode failed")
                           }
                           out.toByteArray()
                       }
            // The same grid serves as both the kept grid and its reference, so judge compares
            // samples against this one screenshot. keep is called while this monitor is already
            // held; JVM monitors are reentrant, so this does not block.
            ImageFrame(keep(grid, grid), digest, shot.width, shot.height, jpeg)
        } finally {
            shot.recycle()
        }
    }

    /** A rectangular target in the same coordinate space as [Grid] (point = zero-size, swipe = both corners). */
    data class Area(val left: Int, val top: Int, val right: Int, val bottom: Int)

    /**
     * Confirm a write's target region is unchanged from `[frameId]`, or throw STALE_TARGET. The screen is
     * resampled up to [RESAMPLES] times, [RESAMPLE_GAP_MS] ms apart, and each time the samples so far are
     * judged by [Pixels.judge] against the kept [Frame.grid] and [Frame.reference]; the first clean judgement passes.
     */
    fun verify(frameId: String, view: Area, strict: Boolean, anchorView: Area?) {
        /**
         * Only the lookup holds the lock. The sleeps below run unlocked, and each capture takes
         * the lock itself, so other calls can interleave with a running verify.
         */
        val frame = synchronized(this) { frames.firstOrNull { it.id == frameId } }
            ?: throw DriverException("STALE_TARGET", "Frame $frameId is gone; observe again")
        /**
         * A null anchor in strict mode resolves to every tile.
         */
        val shared = frame.grid.tilesFor(view)
        // In strict mode the anchor's tiles are checked for change; otherwise the target's own tiles.
        val watch = if (strict) frame.grid.tilesFor(anchorView) else shared
        val mid = ArrayList<Grid>()
        var reason: String? = null
        for (i in 0 until RESAMPLES) {
            // There is no pause before the first sample. A target that never settles costs three
            // pauses, 810 ms, plus four captures before rejection.
            if (i > 0) Thread.sleep(RESAMPLE_GAP_MS)
            mid.add(capture())
            // Judge's watch receives the anchor-or-target tiles, and its shared receives the
            // target's own tiles.
            reason = Pixels.judge(frame.grid, frame.reference, mid, watch, shared, strict)
            if (reason == null) return // clean, or only tiles that kept moving across the samples
        }
        // Still changed after the last sample — reject.
        throw DriverException("STALE_TARGET", reason ?: "Target area changed since it was observed")
    }

    object Pixels {
        private const val FNV_OFFSET = -0x340d631b7bdddcdbL
        private const val FNV_PRIME = 0x100000001b3L

        /** FNV-1a digest of a block grid (width/height/top first). */
        fun digest(grid: Grid): String {
            var h = FNV_OFFSET
            for (value in longArrayOf(grid.width.toLong(), grid.height.toLong(), grid.top.toLong()) + grid.hashes) {
                // Multiplication wraps on Long overflow, so the hash stays a 64-bit value.
                // toHexString renders it unsigned and without leading zeros.
                h = (h xor value) * FNV_PRIME
            }
            return java.lang.Long.toHexString(h)
        }

        /**
         * Hash a screen into a block grid (COLS×ROWS, FNV-1a-64, sampling every pixel), skipping the top
         * `top` rows that form the status-bar band. `pixelRow(y, buf)` fills [buf] (size [width]) with
         * row `y`'s pixels; each pixel's ARGB word is XORed into its tile's hash.
         */
        fun hash(width: Int, height: Int, top: Int, pixelRow: (y: Int, buf: IntArray) -> Unit): Grid {
            // Every tile starts from the same seed. A tile that receives no pixels therefore keeps
            // that seed in every grid of the same size.
            val grid = Grid(width, height, top, LongArray(COLS * ROWS) { FNV_OFFSET })
            val buf = IntArray(width)
            // Rows above top are never read, so changes inside the status-bar band never alter any
            // tile.
            for (y in top until height) {
                pixelRow(y, buf)
                // minOf guards the last row against the ceiling pitch. Rows beyond tileH*ROWS
                // would land in row ROWS-1.
                val row = minOf(ROWS - 1, (y - top) / grid.tileH)
                for (col in 0 until COLS) {
                    val x0 = col * grid.tileW
                    // Narrow screens leave trailing columns empty. With width 10, tileW is 1, so
                    // columns 10 to 23 are skipped and keep the seed.
                    if (x0 >= width) break
                    val x1 = minOf(width, x0 + grid.tileW)
                    var h = grid.hashes[row * COLS + col]
                    // Pixels are fed left to right within a tile row and top to bottom across
                    // rows. The mask keeps each ARGB word unsigned, so the sign bit never spreads
                    // into the high 32 bits.
                    for (x in x0 until x1) h = (h xor (buf[x].toLong() and 0xFFFFFFFFL)) * FNV_PRIME
                    grid.hashes[row * COLS + col] = h
                }
            }
            return grid
        }

        /**
         * Whether the [changed] tile kept moving across the samples: true only with ≥ 3 samples, none of
         * which matches [post] or [reference] at that tile, and no two consecutive samples equal there.
         */
        private fun moving(
            mid: List<Grid>,
            post: Grid,
            reference: Grid,
            changed: Int,
        ): Boolean {
            // With RESAMPLES at 4, a tile can only be forgiven on the third or fourth sample.
            if (mid.size < 3) return false
            // Two equal consecutive samples mean the tile held still at some point, so it counts
            // as settled rather than moving.
            if (mid.zipWithNext().any { (p, n) -> p.hashes[changed] == n.hashes[changed] }) return false
            // A sample matching the kept grid or its reference means the tile returned to a known
            // state at some point, which is not treated as continuous motion.
            if (mid.any { it.hashes[changed] == post.hashes[changed] ||
                          it.hashes[changed] == reference.hashes[changed] }) return false
            return true
        }

        /**
         * Judge a resample window; returns null when the write may proceed, else a reason to reject.
         *  1. Screen size changed in [reference] or any sample → reject.
         *  2. Empty [watch] (target in the status-bar band) → reject (unverifiable, not a pass).
         *  3. Tiles of [watch] whose last sample matches neither [frame] nor [reference] are changed;
         *     none changed → pass.
         *  4. A changed tile that kept moving (see [moving]) is forgiven; any other changed tile → reject.
         *  5. [strict]: any changed tile that is also in [shared] → reject.
         * @param mid the sample grids; the last one decides the terminal state.
         * @param watch the tiles checked for change (the anchor's tiles in strict mode).
         * @param shared the target's own tiles, consulted in strict mode.
         */
        fun judge(
            frame: Grid, reference: Grid, mid: List<Grid>,
            watch: List<Int>, shared: List<Int>, strict: Boolean,
        ): String? {
            // Rule 1: screen size changed in the reference or any sample → reject.
            for (g in listOf(reference) + mid) {
                // The band height is compared too, since a different top shifts every tile's pixel
                // rows and makes the hashes incomparable.
                if (g.width != frame.width || g.height != frame.height || g.top != frame.top) {
                    return "Screen size changed since the frame was observed"
                }
            }
            // Rule 2: a target inside the status-bar band is not hashed, so no pixel evidence can vouch
            // for it; reject rather than pass.
            if (watch.isEmpty()) return "Target is inside the status bar; nothing to verify"

            // Only the final sample decides which tiles changed; earlier samples matter only for
            // the motion test.
            val last = mid.last()
            // Rule 3: a tile whose last sample matches neither the frame nor the reference has changed.
            val changed = watch.filter { t ->
                last.hashes[t] != frame.hashes[t] && last.hashes[t] != reference.hashes[t]
            }
            // A tile counts as unchanged when the final sample matches either the kept grid or its
            // reference.
            if (changed.isEmpty()) return null // terminally unchanged

            // Rule 4: changed tiles that did not keep moving count as settled and reject.
            val tolerable = changed.filterNot { moving(mid, frame, reference, it) }

            // Rule 5: in strict mode any changed tile among the target's own tiles rejects.
            val strictHit = strict && changed.any { it in shared }

            // Strict mode can reject even when every changed tile was forgiven as moving, if one
            // of them lies in shared.
            return if (tolerable.isNotEmpty() || strictHit) {
                // For example, five changed tiles with two still moving reads as three settled
                // plus two moving.
                val forgiven = changed.size - tolerable.size
                "Target area changed since it was observed (${tolerable.size} settled + $forgiven moving of " +
                    "${watch.size} tiles${if (strict) ", strict" else ""})"
            } else null
        }
    }

    companion object {
        /**
         * 24 columns by 60 rows gives 1440 tile hashes per grid.
         */
        const val COLS = 24
        const val ROWS = 60
        private const val RESAMPLES = 4         // verification samples taken before rejecting
        private const val RESAMPLE_GAP_MS = 270L // pause between verification samples
        /**
         * The number of frames retained before the oldest id stops resolving.
         */
        private const val KEEP = 8
    }

    /**
     * The queue is ordered oldest first and is read and written only while holding this instance's
     * monitor.
     */
    private val frames = ArrayDeque<Frame>()

}
