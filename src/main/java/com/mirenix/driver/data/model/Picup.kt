/*
 * Holds one job record with its waypoints, parcels, route polylines, admin requests and option
 * flags, and every field has a default so any can be left out. The flag accessors return their
 * fields unchanged. The current waypoint index is worked out by PicupUtils from the whole record.
 */
package com.mirenix.driver.data.model

import com.mirenix.driver.utils.PicupUtils

data class Picup(
    val picupId: String = "",
    val owner: String = "",
    val next_waypoint_index: Int? = null,
    val arrived_at_waypoint_index: Int? = null,
    val finalized_at_waypoint_index: Int? = null,
    @JvmField val is_pre_assign_tracking_number: Boolean = false,
    @JvmField val is_round_trip: Boolean = false,
    @JvmField val is_odometer_reading_required: Boolean = false,
    @JvmField val is_telematics_id_required: Boolean = false,
    val telematics_id: String? = null,
    val waypoints: List<Waypoint> = emptyList(),
    val parcels: List<Parcel> = emptyList(),
    val polylines: List<List<String>> = emptyList(),
    val customer_reference: String? = null,
    val admin_action_requested: List<AdminActionPending> = emptyList()
) {
    /**
     * Bulk here means only that the pre-assign tracking number flag is set.
     */
    fun isBulk(): Boolean {
        return is_pre_assign_tracking_number
    }

    fun getCurrentWaypointIndex(): Int {
        return PicupUtils.getCurrentWaypointIndex(this)
    }

    fun isOdoReadingRequired(): Boolean {
        return is_odometer_reading_required
    }

    fun isTelematicsRequired(): Boolean {
        return is_telematics_id_required
    }
}
