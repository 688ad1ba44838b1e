/*
 * Pending admin action data; every field is nullable and defaults to null.
 */
package com.mirenix.driver.data.model

data class AdminActionPending(
    val failure_reason_key: String? = null,
    val waypoint_index: Int? = null,
    val contract_index: Int? = null
)
