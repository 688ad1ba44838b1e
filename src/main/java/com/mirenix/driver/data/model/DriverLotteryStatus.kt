/*
 * Pairs a driver ID with a status code and distance.
 */
package com.mirenix.driver.data.model

data class DriverLotteryStatus(
    val driver_id: String = "",
    val status_code: Int = 0,
    val distance: Float = 0f
)
