/*
 * Models an enterprise lottery offer received in a notification, plus values derived from it for
 * display. The expiry is parsed from closes_at, and the remaining duration counts down from that
 * expiry to the current clock, floored at zero. Distance is turned into whole kilometres, and the
 * first waypoint's address is formatted.
 */
package com.mirenix.driver.data.model

import com.mirenix.driver.utils.DateTimeUtils
import com.mirenix.driver.utils.TextFormatUtils
import kotlin.math.max

data class NotificationEnterpriseLottery(
    val closes_at: String = "",
    val created_at: String = "",
    val description: String = "",
    val status: String = "",
    val status_code: Int = 0,
    val estimate: Long = 0,
    val total_parcels: Long = 0,
    val total_distance: Int = 0,
    val vehicle_id: String = "",
    val waypoints: List<NotificationWaypoint> = listOf(),
    val polylines: List<List<String>> = listOf(),
    val picup_id: String = "",
    val rateType: String = "",
    val title: String = "",

    val drivers: List<DriverLotteryStatus> = listOf()
) {
    enum class DriverNotificationStatusEnum(val status_code: Int) {
        WAITING_FOR_DRIVER_RESPONSE(0),
        DRIVER_ACCEPTED(1),
        DRIVER_REJECTED(2),
        DRIVER_ASSIGNED(3),
        DRIVER_CONFIRMED(4)
    }

    /**
     * Returns null when closes_at is empty, so callers can tell a missing deadline from a passed
     * one.
     */
    fun getExpireMillis() = if (closes_at.isNotEmpty()) {
        DateTimeUtils.getDate(closes_at).time
    } else null

    fun getDurationMillis(): Long = if (getExpireMillis() != null) {
        max(getExpireMillis()!! - System.currentTimeMillis(), 0L)
    } else 0

    /**
     * Integer division truncates, so 2500 metres gives 2, and a negative distance gives 0.
     */
    fun getDistanceInKM(): Int = max(total_distance, 0) / 1000

    fun getFirstAddress(): String {
        return if (waypoints.isNotEmpty()) {
            TextFormatUtils.formatAddress(waypoints[0].address, false)
        } else ""
    }

    fun getDriverStatus(driverId: String?): DriverLotteryStatus? {
        return drivers.firstOrNull {
            it.driver_id == driverId
        }
    }
}
