/*
 * Request body holding one unique_device_identifier, with metadata left null unless assigned
 * later.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class DriverUpdateDeviceIDBody (
        val unique_device_identifier : String,
        override var metadata: MetaData?=null
) : RequestBody()
