/*
 * Holds three a60 callbacks for setup: set up, skip and unlock. It checks each for null in the
 * constructor and returns them unchanged through getters.
 */
package com.drarovia.eye.ui;

import unnamed.a60;

public final class SetupActions {
    public static final int $stable = 0;
    private final a60 onSetup;
    private final a60 onSkip;
    private final a60 onUnlock;

    public SetupActions(a60 onSetup, a60 onSkip, a60 onUnlock) {
        // getClass throws NullPointerException on null, so no field is ever null.
        onSetup.getClass();
        onSkip.getClass();
        onUnlock.getClass();
        this.onSetup = onSetup;
        this.onSkip = onSkip;
        this.onUnlock = onUnlock;
    }

    public final a60 getOnUnlock() {
        return this.onUnlock;
    }

    public final a60 getOnSetup() {
        return this.onSetup;
    }

    public final a60 getOnSkip() {
        return this.onSkip;
    }
}
