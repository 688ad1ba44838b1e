/*
 * Holds a waypoint index, the picup_id, failure reason and action keys, and metadata that starts
 * as null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupUnreachableWaypointBody(
    val waypoint_index: Int,
    val picup_id: String,
    val failure_reason_key: String,
    val failure_action_key: String,
    override var metadata: MetaData? = null
) : RequestBody()
