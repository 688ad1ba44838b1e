/*
 * Answers scan-state questions about parcels by searching ParcelScanInfo records that match on
 * parcelId. It also derives a status straight from a Parcel's own timestamps and tracking number.
 * Each check is a linear search, so filtering a parcel list costs parcels times scan records.
 * getParcelTypeForPosition splits a list into front, middle and back thirds by index.
 */
package com.mirenix.driver.utils

import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Parcel.ParcelScanStatus
import com.mirenix.driver.data.model.Parcel.ParcelScanStatus.*
import com.mirenix.driver.data.model.ParcelScanInfo
import java.util.Locale

object LocalPicupUtils {

    /**
     * Gives the same answer as isParcelScanned with COLLECTION_SCANNED.
     */
    fun isParcelTracked(parcelsScanInfo: List<ParcelScanInfo>, parcel: Parcel): Boolean {
        return parcelsScanInfo.any {
            it.parcelId == parcel.parcelId &&
                    it.parcelStatus == COLLECTION_SCANNED
        }
    }

    fun isTrackingNumberAssigned(parcelsScanInfo: List<ParcelScanInfo>, trackingNumber: String): Boolean {
        // Matches a record with this tracking number whatever its parcel or status.
        return parcelsScanInfo.any { it.tracking_number == trackingNumber }
    }

    fun isParcelBulkCollected(bulkParcelIdsCollected: List<String>, parcel: Parcel): Boolean {
        return bulkParcelIdsCollected.contains(parcel.parcelId)
    }

    fun isParcelScanned(parcelsScanInfo: List<ParcelScanInfo>, parcel: Parcel, type: ParcelScanStatus): Boolean {
        return parcelsScanInfo.any {
            it.parcelId == parcel.parcelId &&
                    it.parcelStatus == type
        }
    }

    fun isParcelOverriding(parcel: Parcel, parcelsScanInfo: List<ParcelScanInfo>): Boolean {
        return parcelsScanInfo.any {
            it.parcelId == parcel.parcelId &&
                    it.parcelStatus == OVERRIDING
        }
    }

    fun getCollectionScannedParcels(parcelsScanInfo: List<ParcelScanInfo>, parcels: List<Parcel>): List<Parcel> {
        return parcels.filter { isParcelScanned(parcelsScanInfo, it, COLLECTION_SCANNED) }
    }

    /**
     * Counts both locally scanned and server-reported deliveries.
     */
    fun getDeliveryScannedParcels(parcelsScanInfo: List<ParcelScanInfo>, parcels: List<Parcel>): List<Parcel> {
        return parcels.filter {
            isParcelScanned(parcelsScanInfo, it, DELIVERY_SCANNED) ||
                    isParcelScanned(parcelsScanInfo, it, DELIVERY_SERVER)
        }
    }

    fun getParcelTypeForPosition(position: Int, parcels: List<Parcel>?): Parcel.ParcelType {
        // Integer division, so parcels must be non-null. With 10 parcels, third is 3: positions up
        // to 3 are FRONT, 4 to 6 MIDDLE, 7 to 10 BACK, and above 10 DEFAULT. With 2 parcels, third
        // is 0: position 0 is FRONT and 1 and 2 are BACK. Negative positions fall into FRONT.
        var third = parcels!!.size / 3
        return when {
            position <= third -> Parcel.ParcelType.FRONT
            position > third && position <= 2 * third -> Parcel.ParcelType.MIDDLE
            position > 2 * third && position <= parcels.size -> Parcel.ParcelType.BACK
            else -> Parcel.ParcelType.DEFAULT
        }
    }

    /**
     * Any matching record with a failure request counts, whatever its scan status.
     */
    fun isParcelFailed(parcelsScanInfo: List<ParcelScanInfo>, parcel: Parcel): Boolean {
        return parcelsScanInfo.any {
            it.parcelId == parcel.parcelId &&
                    it.picupFailureRequest != null
        }
    }

    /**
     * Branches are tried in order. A null tracking number is treated as empty, so it never counts
     * as freight. Example: a parcel that is neither assigned nor delivered, with tracking number
     * "PICUP-FREIGHT-7", lowercases to a freight prefix and yields COLLECTION_SCANNED. A parcel
     * with when_delivered set always ends in DELIVERY_SERVER.
     */
    fun getParcelStatus(parcel: Parcel): ParcelScanStatus {
        return when {
            (parcel.when_tracking_number_assigned == null && parcel.when_delivered == null) &&
                    !parcel.tracking_number.orEmpty().toLowerCase(Locale.ROOT).startsWith("picup-freight-") ->
                ParcelScanStatus.NOT_ACTIONED

            (parcel.when_tracking_number_assigned == null && parcel.when_delivered == null) &&
                    parcel.tracking_number.orEmpty().toLowerCase(Locale.ROOT).startsWith("picup-freight-") ->
                ParcelScanStatus.COLLECTION_SCANNED

            (parcel.when_tracking_number_assigned != null && parcel.when_delivered == null && parcel.when_failed_to_deliver == null) &&
                    (parcel.tracking_number?.toUpperCase(Locale.ROOT) == "OVERRIDDEN" ||
                            parcel.tracking_number.orEmpty().toLowerCase(Locale.ROOT).startsWith("picup-freight-")) ->
                ParcelScanStatus.DELIVERY_SCANNED

            // Reached only when the tracking number is neither "OVERRIDDEN" nor freight-prefixed.
            parcel.when_tracking_number_assigned != null && parcel.when_delivered == null && parcel.when_failed_to_deliver == null ->
                ParcelScanStatus.COLLECTION_SERVER

            // An assigned parcel with a recorded delivery failure is reported as DELIVERY_SCANNED.
            parcel.when_tracking_number_assigned != null && parcel.when_delivered == null && parcel.when_failed_to_deliver != null ->
                ParcelScanStatus.DELIVERY_SCANNED

            else -> ParcelScanStatus.DELIVERY_SERVER
        }
    }
}
