/*
 * Holds a list of vehicle_ids plus metadata that defaults to null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class UpdateVehicleBody(
    val vehicle_ids: List<String>,
    override var metadata: MetaData? = null
) : RequestBody()
