/*
 * Describes one route stop from a notification and derives kilometres and a map coordinate from
 * its raw fields.
 */
package com.mirenix.driver.data.model

import com.google.android.gms.maps.model.LatLng
import kotlin.math.max

data class NotificationWaypoint(
    val address: String? = "",
    val collect_deliver_type: Int = 1,
    val contact_count: Int = 0,
    val distance: Int = 0,
    val estimate: Long = 0,
    val location: List<Double> = listOf(),
    val parcel_count: Int = 0,
) {
    // A collect/deliver type of 0 marks a collection stop
    fun isCollection(): Boolean = collect_deliver_type == 0
    fun getDistanceInKM(): Float = max(distance, 0) / 1000F
    /**
     * Reads the first two entries as latitude then longitude; a shorter list throws.
     */
    fun getLatLng(): LatLng = LatLng(location[0], location[1])
}
