/*
 * Describes one parcel as a collection point, a delivery point, an optional tracking number and
 * its delivery or failure outcome, with getters that read the contact and waypoint indices from
 * its two PicupIndex values.
 */
package com.mirenix.driver.data.model

import com.mirenix.driver.utils.PicupUtils

data class Parcel(
        val reference_number: String? = null,
        val is_completed: Boolean = false,
        val collect_from: PicupIndex = PicupIndex(),
        val deliver_to: PicupIndex = PicupIndex(),
        val tracking_number: String? = null, //picup tracking number
        val when_tracking_number_assigned: String? = null,
        val when_delivered: String? = null,
        val when_failed_to_deliver: String? = null,
        val failure_reason_key: String? = null,
        val failure_action_key: String? = null
) {

    /**
     * Computed by PicupUtils.genParcelId on first read and then cached; it lies outside the
     * constructor, so equals and copy ignore it.
     */
    val parcelId by lazy {
        PicupUtils.genParcelId(this)
    }

    val collectFromContactIndex
        get() = collect_from.contact_index
    val collectFromWaypointIndex
        get() = collect_from.waypoint_index
    val deliverToContactIndex
        get() = deliver_to.contact_index
    val deliverToWaypointIndex
        get() = deliver_to.waypoint_index
    /**
     * False for both a null and an empty tracking number.
     */
    val hasTrackingNumber
        get() = !(tracking_number.isNullOrEmpty())
    /**
     * Only a non-null reason key counts as failure; the action key is ignored.
     */
    val isFail
        get() = failure_reason_key != null

    fun isIs_completed() = is_completed

    enum class ParcelType {
        FRONT, MIDDLE, BACK, DEFAULT
    }

    enum class ParcelScanStatus {
        NOT_ACTIONED,
        COLLECTION_SCANNED,
        COLLECTION_SERVER,
        DELIVERY_SCANNED,
        DELIVERY_SERVER,
        OVERRIDING
    }

}
