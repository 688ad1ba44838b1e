/*
 * Groups a list of actions with four separate reason lists, for contacts, parcels, trips and
 * waypoints, all empty by default.
 */
package com.mirenix.driver.data.model

data class FailureReasonsState(
    val actionsList : List<FailureActions> = emptyList(),
    val contactReasons : List<Reason> = emptyList(),
    val parcelReasons : List<Reason> = emptyList(),
    val tripReasons : List<Reason> = emptyList(),
    val waypointReasons : List<Reason> = emptyList()
)
