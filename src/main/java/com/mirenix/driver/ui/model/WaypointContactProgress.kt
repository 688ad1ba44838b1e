/*
 * Tracks parcel handling for one contact at a waypoint, keeping local and remote processed counts
 * apart alongside bulk, freight and failure details.
 */
package com.mirenix.driver.ui.model

import com.mirenix.driver.data.model.Contact
import com.mirenix.driver.data.model.Parcel

data class WaypointContactProgress(
    val arrivedAtPicup: Boolean,
    val contact: Contact,
    val firstParcel: Parcel?,
    val nParcels: Int,
    val nParcelsProcessedLocal: Int,
    val nParcelsProcessedRemote: Int,
    val parcelFailMsg: String?,
    val isBulk: Boolean,
    val isFreight: Boolean,
){
    /**
     * Only the remote count counts here: with nParcels 3, remote 2 and local 3, this stays false
     * unless the contact failed.
     */
    val isComplete: Boolean
        get() = nParcels == nParcelsProcessedRemote || contact.isFailed
}
