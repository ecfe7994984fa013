/*
 * Test helpers for work that lands on the main looper from other threads (OkHttp, workers):
 * waitFor runs the looper, 10 ms of its clock at a time, until a condition holds; later runs the
 * work due within ms.
 */
package com.drarovia.eye

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

fun waitFor(what: String, cond: () -> Boolean) {
    repeat(1000) {
        later(10)
        if (cond()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
