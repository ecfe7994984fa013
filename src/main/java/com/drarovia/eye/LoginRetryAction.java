/*
 * Adapts LoginActivity.retry into a no-argument a60 action, used as the login screen's retry
 * callback. invoke retries and then returns fo1.a.
 */
package com.drarovia.eye;

import unnamed.a60;
import unnamed.b70;
import unnamed.fo1;

final class LoginRetryAction extends b70 implements a60 {
    public LoginRetryAction(Object receiver) {
        super(0, receiver, LoginActivity.class, "retry", "retry()V", 0);
    }

    public final void invoke_2() {
        ((LoginActivity) receiver).retry();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return fo1.a;
    }
}
