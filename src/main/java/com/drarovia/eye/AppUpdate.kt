/*
 * The app's update channel as the cloud expects it in a query string (no leading &).
 */
package com.drarovia.eye

object AppUpdate {
    val channelQuery: String = "channel=${BuildConfig.CHANNEL}"
}
