/* The app's merged one-argument lambdas; tag 12 is the login page's WebView factory (Context -> View). */
package unnamed;

import android.content.Context;

import com.drarovia.eye.LoginActivity;

public final class OneArgLambda implements l60 {
    private final Object a;
    private final Object b;
    private final byte tag;

    public OneArgLambda(LoginActivity activity, String url, byte tag) {
        this.a = activity;
        this.b = url;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object arg) {
        return LoginActivity.createWebView((LoginActivity) a, (String) b, (Context) arg);
    }
}
