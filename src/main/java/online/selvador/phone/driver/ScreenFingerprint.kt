/*
 * Hashes screenshots per horizontal band and as a whole frame so callers can tell whether, and
 * where, the screen changed between captures. capture takes and times a screenshot, hashes it
 * through of, and then either recycles the bitmap or returns it. changedBands compares two results
 * band by band. Every hash pass reuses the one scratch buffer.
 */
package online.selvador.phone.driver

import android.app.UiAutomation
import android.graphics.Bitmap

/**
 * Cheap screen "fingerprint" for change detection during stability waits.
 *
 * Each capture is hashed with FNV-1a into fixed horizontal bands. Every band gets its own hash
 * ([Fingerprint.bandHashes]), so a wait can tell which part of the screen changed. The band hashes
 * are then folded into a single frame identity ([Fingerprint.digest]).
 *
 * [of] is synchronized because the pixel buffer is instance state reused across calls.
 */
class ScreenFingerprint(private val bands: Int = 16) {
    private companion object {
        const val FNV_OFFSET = -0x340d631b7bdddcdbL
        const val FNV_PRIME = 0x100000001b3L
    }

    data class Fingerprint(
        val digest: String,
        val bandHashes: LongArray,
        val width: Int,
        val height: Int,
    ) {
        fun changedBands(other: Fingerprint?): List<Int> {
            // With no previous fingerprint, every band counts as changed.
            other ?: return bandHashes.indices.toList()
            // A size change also marks every band, since bands at the same index would cover
            // different rows.
            if (width != other.width || height != other.height) return bandHashes.indices.toList()
            return bandHashes.indices.filter { bandHashes[it] != other.bandHashes[it] }
        }

        // Identity is the digest plus the frame size; band hashes are not compared.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fingerprint) return false
            return digest == other.digest && width == other.width && height == other.height
        }

        /**
         * This is consistent with equals, because equal fingerprints always share a digest.
         */
        override fun hashCode(): Int = digest.hashCode()
    }

    data class Capture(
        val fingerprint: Fingerprint,
        val bitmap: Bitmap?,
        val screenshotMs: Double,
        val hashMs: Double,
    )

    // Reusable pixel buffer for one band, grown on demand and never shrunk.
    private var scratch: IntArray = IntArray(0)

    fun capture(
        automation: UiAutomation,
        keepBitmap: Boolean,
    ): Capture {
        val screenshotStarted = System.nanoTime()
        val bitmap = takeReadableScreenshot(automation)
        val screenshotMs = (System.nanoTime() - screenshotStarted) / 1e6

        val hashStarted = System.nanoTime()
        /**
         * Hashing must finish before the bitmap is recycled below.
         */
        val fingerprint = of(bitmap)
        val hashMs = (System.nanoTime() - hashStarted) / 1e6
        if (!keepBitmap) {
            bitmap.recycle()
        }
        /**
         * When the bitmap is not kept, the returned Capture holds null.
         */
        return Capture(fingerprint, bitmap.takeIf { keepBitmap }, screenshotMs, hashMs)
    }

    /**
     * Fingerprint [bitmap]:
     *  - `bandHashes`: an FNV-1a hash over the pixels of each fixed horizontal band; bands that lie
     *    entirely below the bitmap keep the FNV offset,
     *  - `digest`: the hex form of the band hashes folded together with FNV-1a.
     */
    @Synchronized
    fun of(bitmap: Bitmap): Fingerprint {
        val fullWidth = bitmap.width
        val fullHeight = bitmap.height
        var hash = FNV_OFFSET
        val targetBands = bands
        // This is ceiling division, so the bands cover all rows. For example, 2400 rows over 16
        // bands gives 150 rows per band. With 10 rows, it gives 1 row per band, and bands 10 to 15
        // start past the bottom.
        val rowsPerBand = maxOf(1, (fullHeight + targetBands - 1) / targetBands)
        val bandPixels = fullWidth * rowsPerBand
        if (scratch.size < bandPixels) scratch = IntArray(bandPixels)
        val buffer = scratch
        val result = LongArray(targetBands)
        for (band in 0 until targetBands) {
            val top = band * rowsPerBand
            // Skipped bands are not folded into the digest.
            if (top >= fullHeight) {
                result[band] = FNV_OFFSET
                continue
            }
            val rows = minOf(rowsPerBand, fullHeight - top)
            bitmap.getPixels(buffer, 0, fullWidth, 0, top, fullWidth, rows)
            var bandHash = FNV_OFFSET
            val pixelCount = fullWidth * rows
            for (i in 0 until pixelCount) {
                // Masking keeps a negative ARGB int from sign-extending. The multiply wraps modulo
                // 2^64.
                bandHash = (bandHash xor (buffer[i].toLong() and 0xffffffffL)) * FNV_PRIME
            }
            result[band] = bandHash
            // Each band hash is folded into the digest in band order.
            hash = (hash xor bandHash) * FNV_PRIME
        }
        return Fingerprint(
            digest = java.lang.Long.toHexString(hash),
            bandHashes = result,
            width = fullWidth,
            height = fullHeight,
        )
    }
}
