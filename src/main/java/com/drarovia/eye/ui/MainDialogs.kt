/*
 * Bundles an optional update, null by default, with two confirmation flags that default to false.
 */
package com.drarovia.eye.ui

import com.drarovia.eye.AppUpdate

data class MainDialogs(
    val update: AppUpdate.Update? = null,
    val confirmRotate: Boolean = false,
    val confirmLogout: Boolean = false,
)
