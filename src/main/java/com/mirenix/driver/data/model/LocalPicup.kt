package com.mirenix.driver.data.model

import com.mirenix.driver.data.model.Parcel.ParcelScanStatus
import com.mirenix.driver.data.model.Parcel.ParcelType
import com.mirenix.driver.utils.LocalPicupUtils

/**
 * The default picupId is INVALID_PICUP_ID, so a default-constructed instance reports isActive as
 * false.
 */
data class LocalPicup(
    val picupId: String = INVALID_PICUP_ID,
    val polylines: List<List<String>>? = null,
    val parcelsScanInfo: List<ParcelScanInfo> = emptyList(),
) {
    companion object {
        const val INVALID_PICUP_ID = "null"

        /**
         * Merges server parcels into the local scan list and returns a copy without changing
         * localPicup. Entries for parcels missing from parcels are kept.
         */
        fun syncParcels(localPicup: LocalPicup, parcels: List<Parcel>, isBulk: Boolean): LocalPicup {
            val newParcelsScanInfo = localPicup.parcelsScanInfo.toMutableList()

            parcels.forEachIndexed { index, item ->
                val parcelId = item.parcelId

                // Matches on parcelId only, so at most one entry per parcel is kept.
                var parcelScanInfo = newParcelsScanInfo.firstOrNull { it.parcelId == parcelId }

                // Parcel scan status
                val parcelStatus = LocalPicupUtils.getParcelStatus(item)

                // Update parcel scanning info
                parcelScanInfo = if (parcelScanInfo != null && (
                        // Keep it if it has already been scanned with a collection status and the new status is not a server or delivery scan
                        (parcelScanInfo.parcelStatus == ParcelScanStatus.COLLECTION_SCANNED && parcelStatus != ParcelScanStatus.COLLECTION_SERVER && parcelStatus != ParcelScanStatus.DELIVERY_SCANNED && parcelStatus != ParcelScanStatus.DELIVERY_SERVER) ||
                        // Or if it has already been scanned with a delivery status and the new status is not a server
                        (parcelScanInfo.parcelStatus == ParcelScanStatus.DELIVERY_SCANNED && parcelStatus != ParcelScanStatus.DELIVERY_SERVER))
                ) {
                    // A local scan stays until the server confirms it or the parcel moves on. For
                    // example, a local COLLECTION_SCANNED is kept when the server still reports a
                    // pre-scan status.
                    parcelScanInfo
                } else {
                    var failureRequest: PicupFailureRequest? = null
                    if (item.failure_reason_key != null) {
                        // Throws if the failure has a reason key but no action key.
                        val actionKey = item.failure_action_key!!
                        failureRequest = PicupFailureRequest(
                            "failure-reason-parcel",
                            item.failure_reason_key,
                            actionKey,
                            null,
                            null
                        )
                    }

                    // Throws if reference_number is null. The position type is worked out only for
                    // bulk syncs and is DEFAULT otherwise.
                    ParcelScanInfo(
                        parcelId,
                        item.reference_number!!,
                        item.tracking_number,
                        parcelStatus,
                        failureRequest,
                        if (!isBulk) ParcelType.DEFAULT else LocalPicupUtils.getParcelTypeForPosition(index, parcels),
                    )
                }

                // Remove parcel, if it exists
                newParcelsScanInfo.removeAll { it.parcelId == parcelId }

                // Add latest instance
                newParcelsScanInfo.add(parcelScanInfo)
            }

            return localPicup.copy(parcelsScanInfo = newParcelsScanInfo)
        }
    }

    // A picup id equal to INVALID_PICUP_ID means there is no active picup
    val isActive: Boolean
        get() = picupId != INVALID_PICUP_ID

    // Filters parcels based on collection or delivery type
    fun getBulkParcelsForPositionAndWaypoint(
        all: Boolean,
        type: ParcelType,
        parcelsForContact: List<Parcel>
    ): List<Parcel> {
        // Order follows parcelsForContact. Parcels with no scan entry are always dropped, even
        // when all is true.
        val parcels = ArrayList<Parcel>()

        for (parcel in parcelsForContact) {
            val parcelScanInfo = parcelsScanInfo.find {
                it.parcelId == parcel.parcelId && (all || it.parcelTypeForPosition == type)
            }

            if (parcelScanInfo != null) {
                parcels.add(parcel)
            }
        }

        return parcels
    }

    fun getBulkCollectedParcelIds(): List<String> {
        val parcelIds = ArrayList<String>()

        for (parcelScanInfo in parcelsScanInfo) {
            // Get parcels which have been collected
            // within the bulk collection
            if (parcelScanInfo.parcelTypeForPosition != ParcelType.DEFAULT &&
                parcelScanInfo.parcelStatus == ParcelScanStatus.COLLECTION_SCANNED
            ) {
                parcelIds.add(parcelScanInfo.parcelId)
            }
        }
        return parcelIds
    }
}
