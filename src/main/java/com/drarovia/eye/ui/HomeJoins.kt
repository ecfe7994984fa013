/*
 * The Kotlin-facing composables HomeScreen calls, each running the Java one at the current position
 * with the wrapped composer (the Java ones take the composer and changed flags explicitly).
 */
package com.drarovia.eye.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import unnamed.Mod
import unnamed.a60
import unnamed.i70
import unnamed.l60

@Composable
fun FocusHero(focus: Focus, statusText: String?) = FocusKt.FocusHero(focus, statusText, i70.wrap(currentComposer), 0)

@Composable
fun Gap(size: Dp) = ComponentsKt.Gap_8Feqmps(size.value, i70.wrap(currentComposer), 0)

@Composable
fun PcWays(onGravityWorld: a60, onPcAi: a60) = PcWaysKt.PcWays(onGravityWorld, onPcAi, i70.wrap(currentComposer), 0)

@Composable
fun ResendHint(count: Int, actions: ResendActions) = ResendCardsKt.ResendHint(count, actions, i70.wrap(currentComposer), 0)

@Composable
fun AgentCard(ui: AgentUi, onSubmit: l60, onStop: a60) = AgentCardKt.AgentCard(ui, onSubmit, onStop, i70.wrap(currentComposer), 0)

/** The enabled flag keeps its default (flags bit 8). */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false) =
    ComponentsKt.PrimaryButton(text, a60 { onClick() }, Mod(modifier), false, loading, i70.wrap(currentComposer), 0, 8)

/** The modifier keeps its default (flags bit 4). */
@Composable
fun GuideBar(current: Int, total: Int) = FocusKt.GuideBar(current, total, null, i70.wrap(currentComposer), 0, 4)

/** Brand's colours as HomeScreen reads them, through the Brand instance. */
val Brand.paper: Color get() = Color(paper_0d7_KjU.toULong())
val Brand.signalText: Color get() = Color(signalText_0d7_KjU.toULong())
val Brand.mute: Color get() = Color(mute_0d7_KjU.toULong())
