/*
 * Driver notification payload with optional details, a status and an optional status code.
 */
package com.mirenix.driver.data.model

data class NotificationDriver(
    val driver_details: NotificationDriverDetails ? = null,
    val status: String = "",
    val status_code: Int ? = null
)
