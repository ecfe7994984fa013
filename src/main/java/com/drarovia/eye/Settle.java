/*
 * Stores three millisecond durations, a minimum wait, the quiet time that counts as settled and a
 * maximum wait, exactly as passed to the constructor, with no checks.
 */
package com.drarovia.eye;

/**
 * 「等画面稳住再拍」的节奏：最短等多久、连续安静多久、最长等多久三个时长。
 */
public final class Settle {
    public Settle(long minMs, long quietMs, long maxMs) {
        this.minMs = minMs;
        this.quietMs = quietMs;
        this.maxMs = maxMs;
    }

    /** 至少等多久。 */
    private final long minMs;
    /** 连续安静多久算稳住了。 */
    private final long quietMs;
    /** 最多等多久。 */
    private final long maxMs;

    public final long getMaxMs() {
        return maxMs;
    }

    public final long getMinMs() {
        return minMs;
    }

    public final long getQuietMs() {
        return quietMs;
    }
}
