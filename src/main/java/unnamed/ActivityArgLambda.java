/* The app's merged one-argument lambdas over an activity; tag 29 is the login page's back handler. */
package unnamed;

import com.drarovia.eye.LoginActivity;

public final class ActivityArgLambda implements l60 {
    private final Object a;
    private final byte tag;

    public ActivityArgLambda(LoginActivity activity, byte tag) {
        this.a = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object callback) {
        return LoginActivity.onBackPressed((LoginActivity) a, (xs0) callback);
    }
}
