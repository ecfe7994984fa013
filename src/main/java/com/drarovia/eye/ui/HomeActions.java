/*
 * Holds every callback the Home page can fire, together with two nested groups, SetupActions and
 * ResendActions. All are fixed at construction and exposed only through getters. Thirteen entries
 * are a60 callbacks; onAgentSend is an l60 instead, the only one typed differently. The nested
 * groups let the Home screen hand setup and resend handling to their own holders without widening
 * this constructor further.
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.l60;

// Home 页的回调集合。
public final class HomeActions {
    public static final int $stable = 0;
    private final a60 onCopy;
    private final a60 onGravityWorld;
    private final a60 onGuide;
    private final a60 onConnectBox;
    private final a60 onRepairBox;
    private final a60 onStart;
    private final a60 onMine;
    private final l60 onAgentSend;
    private final a60 onAgentCancel;
    private final a60 onUninstallLegacy;
    private final a60 onToggleAi;
    private final a60 onA11yShortcut;
    private final a60 onShareGuard;
    private final SetupActions setup;
    private final ResendActions resend;

    /**
     * The fifteen parameters are positional, and most share the a60 type. Swapping two of them
     * still compiles, so callers must keep this exact order.
     */
    public HomeActions(
            a60 onCopy,
            a60 onGravityWorld,
            a60 onGuide,
            a60 onConnectBox,
            a60 onRepairBox,
            a60 onStart,
            a60 onMine,
            l60 onAgentSend,
            a60 onAgentCancel,
            a60 onUninstallLegacy,
            a60 onToggleAi,
            a60 onA11yShortcut,
            a60 onShareGuard,
            SetupActions setup,
            ResendActions resend) {
        // Calling getClass() on every argument, nested groups included, throws
        // NullPointerException for the first null before any field is assigned. No instance is
        // ever built with a missing callback.
        onCopy.getClass();
        onGravityWorld.getClass();
        onGuide.getClass();
        onConnectBox.getClass();
        onRepairBox.getClass();
        onStart.getClass();
        onMine.getClass();
        onAgentSend.getClass();
        onAgentCancel.getClass();
        onUninstallLegacy.getClass();
        onToggleAi.getClass();
        onA11yShortcut.getClass();
        onShareGuard.getClass();
        setup.getClass();
        resend.getClass();
        this.onCopy = onCopy;
        this.onGravityWorld = onGravityWorld;
        this.onGuide = onGuide;
        this.onConnectBox = onConnectBox;
        this.onRepairBox = onRepairBox;
        this.onStart = onStart;
        this.onMine = onMine;
        this.onAgentSend = onAgentSend;
        this.onAgentCancel = onAgentCancel;
        this.onUninstallLegacy = onUninstallLegacy;
        this.onToggleAi = onToggleAi;
        this.onA11yShortcut = onA11yShortcut;
        this.onShareGuard = onShareGuard;
        this.setup = setup;
        this.resend = resend;
    }

    /**
     * The getters are in alphabetical order, not constructor order. Each returns its field as
     * stored.
     */
    public final a60 getOnA11yShortcut() { return onA11yShortcut; }
    public final a60 getOnAgentCancel() { return onAgentCancel; }
    public final l60 getOnAgentSend() { return onAgentSend; }
    public final a60 getOnConnectBox() { return onConnectBox; }
    public final a60 getOnCopy() { return onCopy; }
    public final a60 getOnGravityWorld() { return onGravityWorld; }
    public final a60 getOnGuide() { return onGuide; }
    public final a60 getOnMine() { return onMine; }
    public final a60 getOnRepairBox() { return onRepairBox; }
    public final a60 getOnShareGuard() { return onShareGuard; }
    public final a60 getOnStart() { return onStart; }
    public final a60 getOnToggleAi() { return onToggleAi; }
    public final a60 getOnUninstallLegacy() { return onUninstallLegacy; }
    public final ResendActions getResend() { return resend; }
    public final SetupActions getSetup() { return setup; }
}
