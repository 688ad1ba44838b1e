/*
 * Holds a picup record with a default on every field, so Kotlin also gives it a no-argument
 * constructor. It reports whether the picup is active and copies its fields into a Picup that
 * takes its id from the caller.
 */
package com.mirenix.driver.data.model

data class FirebasePicup(
    val current_driver_id: String = "",
    val owner: String = "",
    val next_waypoint_index: Int = 0,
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
    val picup_state: String? = null,
    val admin_action_requested: List<AdminActionPending> = emptyList()
) {
    /**
     * The picup is active only with a non-empty driver id and a state other than exactly
     * "Cancelled", so a null state still counts as active.
     */
    val active: Boolean get() = current_driver_id.isNotEmpty() && picup_state != "Cancelled"

    /**
     * The id comes in as a parameter because this record has no id field; current_driver_id and
     * picup_state are left out of the copy.
     */
    fun toPicup(picup_id: String): Picup = Picup(
        picup_id,
        owner,
        next_waypoint_index,
        arrived_at_waypoint_index,
        finalized_at_waypoint_index,
        is_pre_assign_tracking_number,
        is_round_trip,
        is_odometer_reading_required,
        is_telematics_id_required,
        telematics_id,
        waypoints,
        parcels,
        polylines,
        customer_reference,
        admin_action_requested
    )
}
