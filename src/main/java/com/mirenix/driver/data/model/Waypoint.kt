/*
 * Models one route stop, deriving display values and done, failed or skipped status from its
 * timestamps, counts and parcel overview.
 */
package com.mirenix.driver.data.model

data class Waypoint(
    val waypoint_index: Int? = null,
    val address: String? = null,
    val location: List<Double> = emptyList(),
    val contacts: List<Contact>? = null,
    val building: String? = null,
    val distance: Int? = null,
    val duration: String? = null,
    val collection_count: Int = 0,
    val delivery_count: Int = 0,
    val when_arrived_at_waypoint: String? = null,
    val when_finalized_at_waypoint: String? = null,
    val when_skipped_waypoint: String? = null,
    val when_unable_to_arrive_at_waypoint: String? = null,
    val parcels_overview: ParcelsOverview? = null,
    val failure_reason_key: String? = null
) {

    fun getHasBuilding(): Boolean {
        return !building.isNullOrEmpty()
    }


    /**
     * Joins both parts when present, so building "B2" and address "1 Main St" give "B2, 1 Main
     * St"; otherwise returns whichever exists, or null.
     */
    fun getBuildingAddress(): String? {
        val bd = building
        val hasAddress = !address.isNullOrEmpty()
        return if (getHasBuilding() && hasAddress) {
            "$bd, $address"
        } else if (getHasBuilding()) {
            bd
        } else if (hasAddress) {
            address
        } else {
            null
        }
    }


    /**
     * Reads latitude from index 0 only when location holds exactly two values; any other size
     * yields 0.0.
     */
    fun getLatitude(): Double {
        return if (location.size != 2) 0.0 else location[0]
    }


    fun getLongitude(): Double {
        return if (location.size != 2) 0.0 else location[1]
    }


    /**
     * Clamps negative metres to zero, then integer-divides, so 1999 gives 1 and null gives 0.
     */
    fun getDistanceInKM(): Int {
        return if (distance != null) Math.max(distance, 0) / 1000 else 0
    }


    fun getTotalParcels(): Int {
        return collection_count + delivery_count
    }


    fun isDone(): Boolean {
        // Finished after arrival and finalization with nothing pending for collection if it has
        // collections, else for delivery; parcels_overview must then be present.
        val arrivedAndDone = when_arrived_at_waypoint != null && when_finalized_at_waypoint != null &&
                (if (collection_count > 0) parcels_overview!!.parcels_pending_collection == 0 else parcels_overview!!.parcels_pending_delivery == 0)
        // Also done if marked unable to arrive, or never reached while every parcel failed
        // collection.
        val unable =
            when_unable_to_arrive_at_waypoint != null || (when_arrived_at_waypoint == null && parcels_overview != null && parcels_overview.parcels_failed_collection == parcels_overview.total_parcels)
        return arrivedAndDone || unable
    }


    fun isFail(): Boolean {
        return failure_reason_key != null
    }


    fun isSkipped(): Boolean {
        return when_skipped_waypoint != null
    }
}
