package com.drarovia.eye

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * Reads and taps an activity's Compose screen through its semantics tree. Screens with endless animations
 * (progress indicators) need the choreographer paused before the activity starts ([pauseFrames]); frames then
 * run as [settle] moves the clock.
 */
object Screen {
    private val started = mutableListOf<ActivityController<*>>()

    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Starts an activity with frames paused; [end] closes it after the test. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        pauseFrames()
        val controller = Robolectric.buildActivity(type, intent).setup()
        started += controller
        settle()
        return controller.get()
    }

    /**
     * Destroys what [start] started and lets the last frames run, so no endless animation leaves a frame pending
     * in Compose's per-thread dispatcher when Robolectric clears the looper for the next test.
     */
    fun end() {
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
        settle()
    }

    /**
     * Lets a few frames pass. State written outside composition is announced first, as Compose's own test rule
     * does: Robolectric clears the main looper between tests, which can drop Compose's pending announcement.
     */
    fun settle() = repeat(4) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    /** The windows shown, in order: the activity's, then each dialog's (a Compose dialog is a window of its own). */
    fun shownWindows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** Every shown window's root, dialogs included. */
    private fun windows(): List<RootForTest> = shownWindows().flatMap { roots(it) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    fun nodes(a: Activity): List<SemanticsNode> {
        settle()
        return windows().onEach { it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun texts(a: Activity): List<String> =
        nodes(a).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    fun has(a: Activity, text: String) = texts(a).any { it.contains(text) }

    /**
     * Clicks the clickable node whose merged text, description or click label is [label], else the first that
     * contains it; the topmost window (an open dialog) is searched first, as a user's finger meets it first.
     */
    fun tap(a: Activity, label: String) {
        settle()
        val clickable = windows().reversed().onEach { it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        fun text(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") +
            (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "") +
            (n.config[SemanticsActions.OnClick].label ?: "")
        val node = clickable.firstOrNull { text(it) == label } ?: clickable.first { text(it).contains(label) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The first WebView under [v]. */
    fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** A page's request for [url], as a WebView hands it to its client. */
    fun webRequest(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Types [text] into the first text field, replacing what it held. */
    fun type(a: Activity, text: String) {
        nodes(a).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
