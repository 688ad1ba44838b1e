package com.mirenix.driver.data.model

/**
 * Failure reason and action keys for a failId; the waypoint index and contact indexes may be null.
 */
data class PicupFailureRequest(
    val failId: String,
    val failure_reason_key: String,
    val failure_action_key: String,
    val waypointIndex: Int?,
    val contactIndexes: List<Int>?
)
