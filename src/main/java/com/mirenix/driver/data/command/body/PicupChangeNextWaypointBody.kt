/*
 * Request body pairing a nullable picup_id with new_next_waypoint_index and an integer
 * change_action; metadata starts null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupChangeNextWaypointBody(
        val picup_id : String?,
        val new_next_waypoint_index : Int,
        val change_action : Int,
        override var metadata: MetaData?=null
): RequestBody()
