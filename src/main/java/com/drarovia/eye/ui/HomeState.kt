/*
 * Holds one immutable snapshot of flags, labels and nested agent and setup values, so any change
 * means building a new instance, for example with the data-class copy.
 */
package com.drarovia.eye.ui

import com.drarovia.eye.ResendStore

/**
 * Every field except resends must be passed; resends defaults to an empty list of ResendStore
 * cards.
 */
data class HomeState(
    val guide: Boolean,
    val settling: Boolean,
    val cloud: Boolean,
    val loggedIn: Boolean,
    val btPermission: Boolean,
    val boxBonded: Boolean,
    val boxConnected: Boolean,
    val boxConnecting: Boolean,
    val boxPaused: Boolean,
    val capturing: Boolean,
    val connection: String,
    val phoneOnline: Boolean,
    val aiKnown: Boolean,
    val aiLastCallMs: Long?,
    val aiWaiting: Boolean,
    val message: String?,
    val agent: AgentUi,
    val setup: SetupUi?,
    val agentBlock: String?,
    val legacyApp: Boolean,
    val aiStopped: Boolean,
    val a11yShortcut: Boolean,
    val shareBlurred: Boolean,
    val resends: List<ResendStore.Card> = emptyList(),
)
