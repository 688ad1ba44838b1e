/*
 * Carries a notified driver's ids, name, vehicle and optional location, all defaulting to empty.
 */
package com.mirenix.driver.data.model

data class NotificationDriverDetails(
    val driver_id: String = "",
    val driver_name: String = "",
    val location: Location? = null,
    val registration_id: String = "",
    val vehicle_id: String = ""
)
