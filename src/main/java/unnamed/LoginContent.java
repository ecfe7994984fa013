/*
 * The app's merged composable lambdas over (LoginActivity, url): tag 0 is the themed content set by onCreate,
 * tag 1 the login screen inside the theme.
 */
package unnamed;

import com.drarovia.eye.LoginActivity;

public final class LoginContent implements p60 {
    private final LoginActivity activity;
    private final String url;
    private final byte tag;

    public LoginContent(LoginActivity activity, String url, byte tag) {
        this.activity = activity;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = ((Integer) changed).intValue();
        switch (tag) {
            case 0:
                return LoginActivity.themedContent(activity, url, (xn) composer, flags);
            default:
                return LoginActivity.loginScreen(activity, url, (xn) composer, flags);
        }
    }
}
