/*
 * Draws the home page from a HomeState and a HomeActions bundle. homeFocus turns them into one
 * Focus. Its tone, action and onAction decide which parts show: the guided-setup bar and links,
 * the PC options, the resend hint, the agent card and the pinned main button. MainButton keeps one
 * piece of local state, a short-lived copied flag that swaps its label after an OK-tone press.
 */
package com.drarovia.eye.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.drarovia.eye.ui.Brand.INSTANCE as Brand
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * How long, in milliseconds, the copied receipt replaces the main button label before MainButton's
 * effect resets it.
 */
private const val COPIED_SHOWN_MS = 8000L

/** Home page: top row, the focus statement, and the pinned CTA zone. */
@Composable
fun HomeScreen(state: HomeState, actions: HomeActions) {
    // Everything below branches on this one Focus, so a change in state or actions reaches the
    // whole page only through it.
    val focus = homeFocus(state, actions)

    // setup is non-null only while guiding a step that is still to do; it then owns the
    // bottom/CTA zone and hides the resend hint.
    val setup = state.setup?.takeIf {
        // All four conditions must hold. For example, with legacyApp true, setup is null even when
        // state.setup is set, so GuideLinks is hidden and the resend hint can show.
        state.guide && focus.tone == Tone.TODO && !state.legacyApp && !state.boxPaused
    }

    // Agent card: only when the cloud agent is usable and no step is still to do; outside the
    // OK state it shows only while a task is running.
    val showAgent = state.cloud && state.loggedIn && state.agent.enabled
        && state.agentBlock == null
        && when (focus.tone) {
            Tone.TODO -> false
            Tone.OK -> true
            else -> state.agent.task?.let { it.running } == true
        }

    // The hero column takes weight 1f, so the top row and the CTA zone are measured first and the
    // CTA stays pinned at the bottom however long the hero content grows.
    Column(
        Modifier
            .fillMaxSize()
            .background(Brand.paper)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // ── top row: guide progress (guiding) or brand, plus the mine button ──
        TopRow(setup, actions.onMine::invoke)

        // ── hero zone: the single focus statement, scrolling within the remaining space ──
        Column(
            Modifier
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            Gap(if (showAgent) 16.dp else 56.dp) // smaller top gap when the agent card shows

            // Cross-fade whenever the focus title changes.
            AnimatedContent(
                targetState = focus,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "focus",
                contentKey = { it.title },
            ) { shown ->
                FocusHero(shown, state.message)
            }

            // PcWays shows only in the OK tone when the focus has an action label, even if
            // onAction is null and MainButton is therefore absent.
            if (focus.tone == Tone.OK && focus.action != null) {
                Gap(32.dp)
                PcWays(actions.onGravityWorld, actions.onGuide)
                Gap(16.dp)
            }

            // Pending resends: one-line hint, hidden while guiding.
            if (state.resends.isNotEmpty() && setup == null) {
                Gap(16.dp)
                ResendHint(state.resends.size, actions.resend)
            }

            if (showAgent) {
                Gap(24.dp)
                AgentCard(state.agent, actions.onAgentSend, actions.onAgentCancel)
                Gap(16.dp)
            }
        }

        // ── CTA zone: pinned; main CTA + optional guide links ──
        Column(
            Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp),
        ) {
            // Both the label and the handler must be present. busy is true only while a guided
            // step is active and reports busy, so outside guiding the button never shows loading.
            if (focus.action != null && focus.onAction != null) MainButton(focus, setup?.busy == true)
            // GuideLinks returns early while busy, so during a busy step only the loading
            // MainButton is left in this zone.
            if (setup != null) GuideLinks(setup, actions.setup)
        }
    }
}

@Composable
private fun TopRow(ui: SetupUi?, onMine: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 8.dp, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Guiding → progress bar; otherwise the "AI 手机盒子" brand.
        if (ui != null) GuideBar(ui.index, ui.total)
        else Text("AI 手机盒子", style = MaterialTheme.typography.titleMedium)

        // This weighted spacer takes all spare width, pushing the mine button to the right edge
        // whichever left item is drawn.
        Spacer(Modifier.weight(1f))

        IconButton(onClick = onMine) {
            Icon(Icons.Filled.AccountCircle, contentDescription = null)
        }
    }
}

@Composable
private fun MainButton(focus: Focus, busy: Boolean) {
    // 复制类动作（OK 态）点下后，按钮文案换成一行「已复制」回执，8 秒后自动复原
    var copied by remember { mutableStateOf(false) }
    // The effect restarts only when copied changes. A second press while copied is already true
    // keeps the running timer, and leaving composition cancels the delay.
    LaunchedEffect(copied) {
        if (copied) {
            delay(COPIED_SHOWN_MS)
            copied = false
        }
    }
    val copiesForward = focus.tone == Tone.OK
    val label = when {
        copiesForward && copied -> "已复制，去粘给电脑上的 AI"
        else -> focus.action ?: ""
    }
    // The lambda is rebuilt only when focus or copiesForward changes. copied is a delegated state,
    // so the write inside it always updates the current value.
    val onClick = remember(focus, copiesForward) {
        {
            focus.onAction?.invoke()
            if (copiesForward) copied = true
        }
    }
    // A quiet focus gets a plain text button, which takes no loading flag, so busy has no visible
    // effect in this branch.
    if (focus.quiet) {
        // 次级动作：无底色的文字按钮
        TextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                label,
                color = Brand.signalText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    } else {
        PrimaryButton(
            text = label,
            onClick = onClick,
            modifier = Modifier.height(54.dp),
            loading = busy
        )
    }
}

/** 引导的跳过 / 解除受限设置链接；忙时不显示。 */
@Composable
private fun GuideLinks(ui: SetupUi, actions: SetupActions) {
    // While a step is busy, neither skip nor unlock is offered, so the user cannot leave the step
    // midway.
    if (ui.busy) return
    if (ui.canSkip) {
        TextButton(onClick = actions.onSkip::invoke, modifier = Modifier.fillMaxWidth()) {
            Text("跳过引导")
        }
    }
    if (ui.showUnlock) {
        TextButton(onClick = actions.onUnlock::invoke, modifier = Modifier.fillMaxWidth()) {
            Text("去解除限制")
        }
        // This instruction appears only together with the unlock button, telling the user what to
        // do on the app details page before returning to press it.
        Text(
            "到了应用详情页，点右上角「⋮」→「允许受限制的设置」，再回来点上面的按钮",
            modifier = Modifier.fillMaxWidth(),
            color = Brand.mute,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
