/*
 * Groups eight callbacks for support, consent and account actions so they can travel as one value.
 * Seven are a60; onSendFeedback alone is an l60 and so has a different callback type from the
 * rest. The constructor checks every argument for null and then assigns it.
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.l60;

public final class SupportActions {
    public static final int $stable = 0;
    private final a60 onAgree;
    private final a60 onDeleteAccount;
    private final a60 onDisagree;
    private final a60 onDismiss;
    private final l60 onSendFeedback;
    private final a60 onReplaceBox;
    private final a60 onPrivacy;
    private final a60 onTerms;

    /**
     * The argument order differs from the field declaration order, so callers must follow this
     * parameter list: agree, disagree, terms, privacy, feedback, replace box, delete account,
     * dismiss.
     */
    public SupportActions(a60 onAgree, a60 onDisagree, a60 onTerms, a60 onPrivacy, l60 onSendFeedback, a60 onReplaceBox, a60 onDeleteAccount, a60 onDismiss) {
        // Any null argument throws NullPointerException here, before any field is set.
        onAgree.getClass();
        onDisagree.getClass();
        onTerms.getClass();
        onPrivacy.getClass();
        onSendFeedback.getClass();
        onReplaceBox.getClass();
        onDeleteAccount.getClass();
        onDismiss.getClass();
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
        this.onTerms = onTerms;
        this.onPrivacy = onPrivacy;
        this.onSendFeedback = onSendFeedback;
        this.onReplaceBox = onReplaceBox;
        this.onDeleteAccount = onDeleteAccount;
        this.onDismiss = onDismiss;
    }

    public final a60 getOnAgree() {
        return this.onAgree;
    }

    public final a60 getOnDeleteAccount() {
        return this.onDeleteAccount;
    }

    public final a60 getOnDisagree() {
        return this.onDisagree;
    }

    public final a60 getOnDismiss() {
        return this.onDismiss;
    }

    public final a60 getOnPrivacy() {
        return this.onPrivacy;
    }

    public final a60 getOnReplaceBox() {
        return this.onReplaceBox;
    }

    public final l60 getOnSendFeedback() {
        return this.onSendFeedback;
    }

    public final a60 getOnTerms() {
        return this.onTerms;
    }
}
