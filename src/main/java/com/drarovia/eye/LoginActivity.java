/*
 * Shows a sign-in web page inside a Compose screen and returns the app-scheme callback URI to the
 * caller. onCreate takes the page URL from the launching intent's data and sets themed content.
 * The screen lambda reads the loading and failed flags and creates the WebView through createWeb.
 * Client updates those flags as pages start, finish or fail. The web field is shared by retry, the
 * back handler and onDestroy, which releases the view. Closing without a callback never calls
 * setResult, so the caller gets the default canceled result.
 */
package com.drarovia.eye;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovia.eye.ui.LoginScreenKt;
import com.drarovia.eye.ui.ThemeKt;

import unnamed.a60;
import unnamed.bn;
import unnamed.fo1;
import unnamed.i70;
import unnamed.js;
import unnamed.ky;
import unnamed.l60;
import unnamed.l71;
import unnamed.lq0;
import unnamed.OneArgLambda;
import unnamed.mm;
import unnamed.ng1;
import unnamed.nm;
import unnamed.ny;
import unnamed.LoginContent;
import unnamed.qt1;
import unnamed.s71;
import unnamed.ActivityArgLambda;
import unnamed.wn;
import unnamed.x00;
import unnamed.xe0;
import unnamed.xn;
import unnamed.xs0;
import unnamed.zf0;

public final class LoginActivity extends mm {

    public static final Companion Companion = new Companion(null);
    public static void clearWebLogin() { Companion.clearWebLogin(); }
    public static final int $stable = 8;

    /**
     * Observable flags read by the screen lambda. loading starts true and is cleared when a page
     * finishes. failed starts false and is set only by main-frame errors.
     */
    private final lq0 loading$delegate = x00.w(Boolean.TRUE);

    private final lq0 failed$delegate = x00.w(Boolean.FALSE);
    /**
     * Set on the first finished page, so the language script runs once per activity even though it
     * may reload the page.
     */
    private boolean languageSet;
    private WebView web;
    /**
     * -1 is the ARGB int 0xFFFFFFFF, opaque white, and is used for both colour arguments of ng1.
     */
    private static final int WHITE = -1;

    public final class Client extends WebViewClient {
        public Client() {
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String url) {
            webView.getClass();
            LoginActivity.this.setLoading(false);
            if (LoginActivity.this.languageSet) {
                return;
            }
            // The flag is set before the script runs, so when the reload the script may trigger
            // finishes, the script does not run again.
            LoginActivity.this.languageSet = true;
            // Switch the page to Chinese once and reload it
            webView.evaluateJavascript("if(localStorage.getItem('language')!=='zh'){localStorage.setItem('language','zh');location.reload()}", null);
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            webView.getClass();
            LoginActivity.this.setLoading(true);
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            webView.getClass();
            request.getClass();
            error.getClass();
            // Only main-frame failures mark the page as failed. Failing images or scripts inside a
            // loaded page are ignored.
            if (request.isForMainFrame()) {
                FileLog.INSTANCE.error("登录页打不开：" + error.getErrorCode() + " " + error.getDescription(), null);
                LoginActivity.this.setFailed(true);
            }
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            webView.getClass();
            request.getClass();
            Uri url = request.getUrl();
            // Ordinary web links stay in the WebView because the method returns false. Every other
            // scheme is blocked by returning true.
            if (xe0.h(url.getScheme(), "http") || xe0.h(url.getScheme(), "https")) {
                return false;
            }
            // The auth callback hands its URI back to the caller
            if (xe0.h(url.getScheme(), Uri.parse("drarovia://auth/callback").getScheme())) {
                // Any URL whose scheme equals the callback's scheme matches, whatever its host or
                // path. The full URI, including any query, is the result data.
                LoginActivity.this.setResult(RESULT_OK, new Intent().setData(url));
                LoginActivity.this.finish();
            }
            return true;
        }
    }

    public static final class Companion {
        public Companion(js marker) {
            this();
        }

        /**
         * Clears cookies and web storage for every site in this app's WebViews, so the next login
         * page starts signed out. flush persists the cookie removal, and any failure is only
         * logged.
         */
        public final void clearWebLogin() {
            try {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                WebStorage.getInstance().deleteAllData();
            } catch (Throwable th) {
                FileLog.INSTANCE.error("清网页登录状态失败", th);
            }
        }

        private Companion() {
        }
    }

    private final WebView createWeb(Context context, String url) {
        WebView webView = new WebView(context);
        // DOM storage is needed for the localStorage language script in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new Client());
        webView.loadUrl(url);
        // Stored so retry, back navigation and onDestroy can reach the view. If the factory runs
        // again, the field points at the newest view.
        this.web = webView;
        return webView;
    }

    private final boolean getFailed() {
        return ((Boolean) this.failed$delegate.getValue()).booleanValue();
    }

    private final boolean getLoading() {
        return ((Boolean) this.loading$delegate.getValue()).booleanValue();
    }

    private static final View createWebViewBody(final LoginActivity loginActivity, final String url, Context context) {
        context.getClass();
        return loginActivity.createWeb(context, url);
    }

    /**
     * Back first walks the WebView's history. It closes the activity only when there is no view
     * yet or nothing to go back to.
     */
    private static final fo1 onBackPressedBody(LoginActivity loginActivity, xs0 callback) {
        callback.getClass();
        WebView webView = loginActivity.web;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            loginActivity.finish();
        }
        return fo1.a;
    }

    /**
     * failed is cleared before the reload starts. With no WebView yet, only the flag changes.
     */
    final void retry() {
        setFailed(false);
        WebView webView = this.web;
        if (webView != null) {
            webView.reload();
        }
    }

    private final void setFailed(boolean failed) {
        this.failed$delegate.setValue(Boolean.valueOf(failed));
    }

    private final void setLoading(boolean loading) {
        this.loading$delegate.setValue(Boolean.valueOf(loading));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The login URL is the intent's data. Without it there is nothing to show, so the activity
        // closes before any content is set.
        Uri data = getIntent().getData();
        final String url = data != null ? data.toString() : null;
        if (url == null) {
            finish();
            return;
        }
        ng1 edgeToEdge = new ng1(WHITE, WHITE, new l71((byte) 15));
        ny.a(this, edgeToEdge, edgeToEdge);
        nm.a(this, new bn(288185939, true, new LoginContent(this, url, (byte) 0)));
        ky.f(getOnBackPressedDispatcher(), this, new ActivityArgLambda(this, (byte) 29));
    }

    @Override
    public void onDestroy() {
        WebView webView = this.web;
        if (webView != null) {
            webView.destroy();
        }
        // The field is cleared after destroy, so later retry or back calls find no view rather
        // than a destroyed one.
        this.web = null;
        super.onDestroy();
    }

    private static final fo1 themedContentBody(LoginActivity loginActivity, String url, xn composer, int changed) {
        // (changed & 3) != 2 is passed to O together with changed & 1. When O returns false the
        // body is skipped and R is called instead.
        boolean shouldRun = (changed & 3) != 2;
        i70 composerImpl = (i70) composer;
        if (composerImpl.O(changed & 1, shouldRun)) {
            ThemeKt.BrandTheme(qt1.C(-69008862, new LoginContent(loginActivity, url, (byte) 1), composerImpl), composerImpl, 6);
        } else {
            composerImpl.R();
        }
        return fo1.a;
    }

    /**
     * Public forwarders to the private lambda bodies, for callers outside this class.
     */
    public static final fo1 themedContent(LoginActivity loginActivity, String url, xn composer, int changed) {
        return themedContentBody(loginActivity, url, composer, changed);
    }

    public static final View createWebView(LoginActivity loginActivity, String url, Context context) {
        return createWebViewBody(loginActivity, url, context);
    }

    public static final fo1 loginScreen(LoginActivity loginActivity, String url, xn composer, int changed) {
        return loginScreenBody(loginActivity, url, composer, changed);
    }

    public static final fo1 onBackPressed(LoginActivity loginActivity, xs0 callback) {
        return onBackPressedBody(loginActivity, callback);
    }

    private static final fo1 loginScreenBody(LoginActivity loginActivity, String url, xn composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        i70 composerImpl = (i70) composer;
        if (composerImpl.O(changed & 1, shouldRun)) {
            boolean loading = loginActivity.getLoading();
            boolean failed = loginActivity.getFailed();
            // Each action is rebuilt only when h reports that loginActivity changed or when L
            // returns wn.a. Otherwise the object L returns is reused, and a newly built one is
            // handed to f0.
            boolean closeChanged = composerImpl.h(loginActivity);
            Object closeAction = composerImpl.L();
            s71 empty = wn.a;
            if (closeChanged || closeAction == empty) {
                closeAction = new LoginFinishAction(loginActivity);
                composerImpl.f0(closeAction);
            }
            a60 onClose = (a60) ((zf0) closeAction);
            boolean retryChanged = composerImpl.h(loginActivity);
            Object retryAction = composerImpl.L();
            if (retryChanged || retryAction == empty) {
                retryAction = new LoginRetryAction(loginActivity);
                composerImpl.f0(retryAction);
            }
            a60 onRetry = (a60) ((zf0) retryAction);
            // The WebView factory also depends on url, so a different URL makes f report a change
            // and a new factory is built.
            boolean factoryChanged = composerImpl.h(loginActivity) | composerImpl.f(url);
            Object webFactory = composerImpl.L();
            if (factoryChanged || webFactory == empty) {
                webFactory = new OneArgLambda(loginActivity, url, (byte) 12);
                composerImpl.f0(webFactory);
            }
            LoginScreenKt.LoginScreen(loading, failed, onClose, onRetry, (l60) webFactory, composerImpl, 0);
        } else {
            composerImpl.R();
        }
        return fo1.a;
    }
}
