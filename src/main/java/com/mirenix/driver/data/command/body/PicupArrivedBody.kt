/*
 * Request body naming a nullable picup_id and an integer waypoint_index; metadata defaults to
 * null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupArrivedBody(
        val picup_id : String?,
        val waypoint_index : Int,
        override var metadata: MetaData?=null
): RequestBody()
