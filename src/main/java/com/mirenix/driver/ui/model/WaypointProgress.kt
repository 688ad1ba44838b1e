/*
 * UI state for one waypoint: active, done, and optional waiting-on-admin text.
 */
package com.mirenix.driver.ui.model

import com.mirenix.driver.data.model.Waypoint

data class WaypointProgress(
    val waypoint: Waypoint,
    val active: Boolean,
    val done: Boolean,
    val waitingOnAdminText: String?
)
