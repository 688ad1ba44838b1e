/*
 * Describes one contact at a waypoint along with its parcel lists and status fields, and derives
 * its failed and skipped states from which of those fields are set.
 */
package com.mirenix.driver.data.model

data class Contact(
    val name: String? = null,
    val telephone: String? = null,
    val address: String? = null,
    val instructions: String? = null,
    val parcels_overview: ParcelsOverview? = null,
    val collection_parcels: List<String> = emptyList(),
    val delivery_parcels: List<String> = emptyList(),
    val waypoint_index: Int = 0,
    val when_contact_skipped: String? = null,
    val when_contact_unreachable: String? = null,
    val failure_reason_key: String? = null,
    val photo_on_sign_required: Boolean = false
){
    /**
     * Any non-null when_contact_unreachable value counts as failed, even an empty one, and
     * failure_reason_key is not checked.
     */
    val isFailed: Boolean
        get() = when_contact_unreachable != null

    val isSkipped: Boolean
        get() = when_contact_skipped != null
}
