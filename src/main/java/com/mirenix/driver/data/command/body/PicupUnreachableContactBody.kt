/*
 * Carries one waypoint index, a list of contact indexes, the picup_id, failure reason and action
 * keys, and optional metadata.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupUnreachableContactBody(
    val waypoint_index: Int,
    val contact_indexes: List<Int>,
    val picup_id: String,
    val failure_reason_key: String,
    val failure_action_key: String,
    override var metadata: MetaData? = null
) : RequestBody()
