/*
 * Holds the four a60 callbacks for a dialog: dismiss, update, rotate and logout. They are fixed at
 * construction and read back through getters.
 */
package com.drarovia.eye.ui;

import unnamed.a60;

// 弹窗的回调集合。
public final class DialogActions {
    public static final int $stable = 0;
    private final a60 onDismiss;
    private final a60 onUpdate;
    private final a60 onRotate;
    private final a60 onLogout;

    public DialogActions(a60 onDismiss, a60 onUpdate, a60 onRotate, a60 onLogout) {
        // Calling getClass() on each argument throws NullPointerException before any field is
        // assigned, so a constructed instance never holds a null callback.
        onDismiss.getClass();
        onUpdate.getClass();
        onRotate.getClass();
        onLogout.getClass();
        this.onDismiss = onDismiss;
        this.onUpdate = onUpdate;
        this.onRotate = onRotate;
        this.onLogout = onLogout;
    }

    public final a60 getOnDismiss() { return onDismiss; }
    public final a60 getOnLogout() { return onLogout; }
    public final a60 getOnRotate() { return onRotate; }
    public final a60 getOnUpdate() { return onUpdate; }
}
