/*
 * Every callback the Mine page can fire: its rows (account, AI tools, box, phone settings, support, legal), the
 * back button and the developer options' server address. Fixed at construction.
 */
package com.drarovia.eye.ui

import unnamed.a60
import unnamed.l60

class MineActions(
    val onBack: a60,
    val onLogout: a60,
    val onCopy: a60,
    val onRotateKey: a60,
    val onTutorial: a60,
    val onBoxUpdate: a60,
    val onBoxSound: l60,
    val onReplaceBox: a60,
    val onStop: a60,
    val onNotifyAccess: a60,
    val onNotification: a60,
    val onBattery: a60,
    val onPopup: a60,
    val onCheckUpdate: a60,
    val onHelp: a60,
    val onFeedback: a60,
    val onCallSupport: a60,
    val onDeleteAccount: a60,
    val onTerms: a60,
    val onPrivacy: a60,
    val onSaveServer: l60,
)
