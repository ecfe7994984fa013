/*
 * Holds three l60 callbacks for a resend prompt: open, dismiss and show-list. The constructor
 * rejects nulls, and each callback is exposed through a getter.
 */
package com.drarovia.eye.ui;

import unnamed.l60;

public final class ResendActions {
    public static final int $stable = 0;
    private final l60 onDismiss;
    private final l60 onOpen;
    private final l60 onShowList;

    public ResendActions(l60 onOpen, l60 onDismiss, l60 onShowList) {
        // A null argument throws here, before any field is assigned.
        onOpen.getClass();
        onDismiss.getClass();
        onShowList.getClass();
        this.onOpen = onOpen;
        this.onDismiss = onDismiss;
        this.onShowList = onShowList;
    }

    public final l60 getOnDismiss() {
        return this.onDismiss;
    }

    public final l60 getOnOpen() {
        return this.onOpen;
    }

    public final l60 getOnShowList() {
        return this.onShowList;
    }
}
