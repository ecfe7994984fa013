/*
 * Adapts LoginActivity.finish into a no-argument a60 action, used as the login screen's close
 * callback. invoke finishes the activity and then returns fo1.a.
 */
package com.drarovia.eye;

import unnamed.a60;
import unnamed.b70;
import unnamed.fo1;

final class LoginFinishAction extends b70 implements a60 {
    public LoginFinishAction(Object receiver) {
        super(0, receiver, LoginActivity.class, "finish", "finish()V", 0);
    }

    public final void invoke_2() {
        ((LoginActivity) receiver).finish();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return fo1.a;
    }
}
