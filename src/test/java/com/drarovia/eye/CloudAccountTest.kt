/*
 * Exercises CloudAccount against the Cloud server: PKCE sign-in, the account refresh, key
 * rotation, logout and the error text each call returns. CloudAccount posts its callbacks to the
 * main looper, so awaitMain idles that looper until a callback arrives. signIn chains loginUri,
 * the server's sign-in page and finishLogin to reach a signed-in state. The login is kept in the
 * cloud_account shared preferences, which some tests write directly to put an ended token back on
 * the phone.
 */
package com.drarovia.eye

import android.content.Context
import android.net.Uri
import android.os.Looper
import java.util.concurrent.CompletableFuture
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.Cloud

/** Starts a call and waits for its callback, running the main looper, where CloudAccount posts its callbacks. */
fun <T> awaitMain(start: ((T) -> Unit) -> Unit): T {
    val result = CompletableFuture<T>()
    start { result.complete(it) }
    // The future is completed from the callback; the loop idles the main looper every 5 ms so
    // posted callbacks run, and fails with "no callback" after 10 seconds.
    val end = System.currentTimeMillis() + 10_000
    while (!result.isDone) {
        check(System.currentTimeMillis() < end) { "no callback" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.get()
}

/** Points the app at the cloud stand-in and signs in through its sign-in page. */
fun signIn(ctx: Context, cloud: Cloud) {
    Settings.saveServerUrl(ctx, cloud.url)
    // The sign-in page answers with the redirect URI carrying code and state, which finishLogin
    // exchanges; a null error means the login was saved.
    val callback = Uri.parse(cloud.signIn(CloudAccount.loginUri(ctx).toString()))
    assertNull(awaitMain<String?> { CloudAccount.finishLogin(ctx, cloud.url, callback, it) })
}

@RunWith(RobolectricTestRunner::class)
class CloudAccountTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val cloud = Cloud()
    private val url = cloud.url

    @After fun stop() = cloud.close()

    /**
     * A blocking request with the key as a bearer token, returning only the HTTP status code.
     */
    private fun status(url: String, key: String) =
        OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer $key").build()).execute().use { it.code }

    /**
     * refreshMe reports whether the phone is still logged in and the time of the last AI call, or
     * null when there has been none.
     */
    private fun me() = awaitMain<Pair<Boolean, Long?>> { cb -> CloudAccount.refreshMe(ctx, url) { ok, at -> cb(ok to at) } }

    @Test
    fun signsInWithPkce() {
        val uri = CloudAccount.loginUri(ctx)
        assertEquals("S256", uri.getQueryParameter("code_challenge_method"))
        assertEquals(CloudAccount.REDIRECT_URI, uri.getQueryParameter("redirect_uri"))
        // the stand-in page answers with a code for this challenge; /api/login checks the verifier against it
        assertNull(awaitMain<String?> { CloudAccount.finishLogin(ctx, url, Uri.parse(cloud.signIn(uri.toString())), it) })
        assertTrue(CloudAccount.deviceToken(ctx)!!.startsWith("dt_"))
        val account = CloudAccount.account(ctx)!!
        assertEquals(listOf("小明", "138****5678"), listOf(account.label, account.maskedPhone))
        assertEquals(CloudAccount.apiBase(url) + "/mcp", account.mcpUrl)
    }

    @Test
    fun refreshesTheAccountAndTheLastAiCall() {
        signIn(ctx, cloud)
        // Just signed in: logged in, no AI call seen yet.
        assertEquals(true to null, me())
        val account = CloudAccount.account(ctx)!!
        val before = System.currentTimeMillis()
        // An authorised MCP call becomes the last-call time, which must lie between a second
        // before the call and now.
        assertEquals(200, status(account.mcpUrl, account.apiKey))
        val (loggedIn, at) = me()
        assertTrue(loggedIn)
        assertTrue(at!! in before - 1000..System.currentTimeMillis())
    }

    @Test
    fun rotatesTheKey() {
        signIn(ctx, cloud)
        val old = CloudAccount.account(ctx)!!
        assertNull(awaitMain<String?> { CloudAccount.rotateKey(ctx, url, it) })
        val now = CloudAccount.account(ctx)!!
        assertNotEquals(old.apiKey, now.apiKey)
        // Rotation ends the old key at once: it gets 401 while the new one gets 200.
        assertEquals(401, status(now.mcpUrl, old.apiKey))
        assertEquals(200, status(now.mcpUrl, now.apiKey))
    }

    @Test
    fun logsOutHereAndInTheCloud() {
        signIn(ctx, cloud)
        val token = CloudAccount.deviceToken(ctx)!!
        CloudAccount.logout(ctx, url)
        assertNull(CloudAccount.deviceToken(ctx))
        assertNull(CloudAccount.account(ctx))
        val end = System.currentTimeMillis() + 10_000
        // logout clears local state before returning, but the server ends the token later, so
        // /api/me is polled for up to 10 seconds until it answers 401.
        while (status(CloudAccount.apiBase(url) + "/api/me", token) != 401) check(System.currentTimeMillis() < end)
        // a phone still holding the ended token: /api/me answers 401 and the login is cleared
        ctx.getSharedPreferences("cloud_account", 0).edit().putString("device_token", token).putString("api_key", "pk_x").commit()
        assertEquals(false to null, me())
        assertNull(CloudAccount.deviceToken(ctx))
        assertNull(CloudAccount.account(ctx))
        // rotateKey with only the ended device token meets a 401, and the returned message
        // includes that status.
        assertEquals("换钥匙失败（401），稍后再试", awaitMain<String?> { cb ->
            ctx.getSharedPreferences("cloud_account", 0).edit().putString("device_token", token).commit()
            CloudAccount.rotateKey(ctx, url, cb)
        })
    }

    @Test
    fun refusesBadOrStaleLogins() {
        val callback = cloud.signIn(CloudAccount.loginUri(ctx).toString())
        // Prefixing x to the state value makes it differ from the state loginUri kept.
        val wrongState = Uri.parse(callback.replace("state=", "state=x"))
        assertEquals("登录没有完成，请重新登录", awaitMain<String?> { CloudAccount.finishLogin(ctx, url, wrongState, it) })
        // a newer loginUri replaces the verifier, so the older page's code no longer passes the PKCE check
        val newer = CloudAccount.loginUri(ctx).getQueryParameter("state")
        // replaceAfter swaps everything after state= for the newer state, so the state matches
        // while the code still belongs to the older challenge.
        val stale = Uri.parse(callback.replaceAfter("state=", newer!!))
        assertEquals("登录校验没通过", awaitMain<String?> { CloudAccount.finishLogin(ctx, url, stale, it) })
        assertNull(CloudAccount.deviceToken(ctx))
        assertEquals(false to null, me())
        // With no login saved, rotateKey returns the sign-in-first message.
        assertEquals("请先登录", awaitMain<String?> { CloudAccount.rotateKey(ctx, url, it) })
        val page = Uri.parse(cloud.signIn(CloudAccount.loginUri(ctx).toString()))
        cloud.close()
        // The server is closed after its page answered, so finishLogin cannot connect and returns
        // the network message.
        assertEquals("连不上服务器，请检查网络后重试", awaitMain<String?> { CloudAccount.finishLogin(ctx, url, page, it) })
    }

    @Test
    fun derivesTheApiBaseFromTheServerUrl() {
        assertEquals("https://relay.example/phone", CloudAccount.apiBase("wss://relay.example/phone/phone"))
        assertEquals("https://h.example:8443", CloudAccount.apiBase("wss://h.example:8443/phone/?v=2"))
        // A wss address counts as cloud; a plain ws address on a LAN host does not.
        assertTrue(CloudAccount.isCloud("wss://h.example/phone/phone"))
        assertFalse(CloudAccount.isCloud("ws://192.168.1.7:8765/phone"))
    }
}
