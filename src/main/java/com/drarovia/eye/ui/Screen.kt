/*
 * Lists every screen the UI can show; each variant carries the state it renders, and because the
 * interface is sealed, an exhaustive when must handle all of them.
 */
package com.drarovia.eye.ui

import com.drarovia.eye.ResendStore

sealed interface Screen {
    data object Loading : Screen
    data class Login(val busy: Boolean, val message: String?) : Screen
    /** 首页。 */
    data class Home(val state: HomeState) : Screen
    /** 我的。 */
    data class Mine(val state: MineState) : Screen
    /** 帮助。 */
    data object Help : Screen
    /** 待发卡片队列。 */
    data class Resend(val cards: List<ResendStore.Card>) : Screen
}
