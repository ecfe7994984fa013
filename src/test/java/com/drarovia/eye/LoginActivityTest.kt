/*
 * Tests LoginActivity, a WebView screen opened with an ACTION_VIEW intent whose data is the login
 * page. The tests reach the WebViewClient through Robolectric's WebView shadow and call its
 * callbacks directly. They then read the Compose tree through the Screen helper to see the loading
 * bar and the error panel. Covered cases are URL filtering and the callback that returns RESULT_OK
 * with the callback URI, main-frame errors and retry, back navigation through history, and closing
 * at once when the intent has no URL.
 */
package com.drarovia.eye

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest {
    private val page = "https://127.0.0.1/login?state=s1"

    @After
    fun end() = Screen.end()

    private fun open() = Screen.start(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(page)))

    /**
     * Loading is detected by any Compose node carrying ProgressBarRangeInfo semantics, which a
     * progress indicator sets.
     */
    private fun loading(a: Activity) = Screen.nodes(a).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    @Test
    fun showsThePageAndReturnsTheCallback() {
        val a = open()
        val view = Screen.webView(a.window.decorView)!!
        assertEquals(page, shadowOf(view).lastLoadedUrl)
        assertTrue(Screen.has(a, "手机号登录"))
        assertTrue(loading(a))
        val client = shadowOf(view).webViewClient
        // onPageFinished hides the loading bar and runs JavaScript that sets the page language in
        // localStorage.
        client.onPageFinished(view, page)
        assertFalse(loading(a))
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("localStorage.setItem('language','zh')"))
        client.onPageStarted(view, page, null)
        assertTrue(loading(a))
        assertFalse(client.shouldOverrideUrlLoading(view, Screen.webRequest("https://127.0.0.1/other")))
        assertTrue(client.shouldOverrideUrlLoading(view, Screen.webRequest("intent://x")))
        assertFalse(a.isFinishing)
        val callback = "drarovia://auth/callback?code=c1&state=s1"
        assertTrue(client.shouldOverrideUrlLoading(view, Screen.webRequest(callback)))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(callback, shadowOf(a).resultIntent.data.toString())
        assertTrue(a.isFinishing)
    }

    @Test
    fun mainFrameErrorShowsRetryAndRetryReloads() {
        val a = open()
        val view = Screen.webView(a.window.decorView)!!
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Errors on subresources (mainFrame = false) are ignored; only a main-frame error shows
        // the retry panel.
        shadowOf(view).webViewClient.onReceivedError(view, Screen.webRequest(page, mainFrame = false), error)
        assertFalse(Screen.has(a, "登录页没打开"))
        shadowOf(view).webViewClient.onReceivedError(view, Screen.webRequest(page), error)
        assertTrue(Screen.has(a, "登录页没打开"))
        // Retry calls reload exactly once and hides the panel again.
        Screen.tap(a, "重试")
        assertEquals(1, shadowOf(view).reloadInvocations)
        assertFalse(Screen.has(a, "登录页没打开"))
    }

    @Test
    fun backWalksHistoryThenCloses() {
        val a = open()
        val view = Screen.webView(a.window.decorView)!!
        // Back goes back inside the WebView while it has history, and finishes with
        // RESULT_CANCELED only once canGoBack is false.
        shadowOf(view).setCanGoBack(true)
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(a.isFinishing)
        shadowOf(view).setCanGoBack(false)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
    }

    @Test
    fun closesWithoutALoginUrl() {
        // An intent without data leaves nothing to load, so the activity finishes as soon as it
        // starts.
        val a = Screen.start(LoginActivity::class.java, Intent())
        assertTrue(a.isFinishing)
    }
}
