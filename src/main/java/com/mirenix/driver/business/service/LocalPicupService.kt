/*
 * Keeps the driver's local per-parcel scan state for the current picup, persisting it to Stash and
 * publishing each change to subscribers. Every mutator looks up the scan-info entry by parcel id
 * and changes that entry in place, so `localPicup` itself changes. It then writes the whole
 * `localPicup` to Stash and emits it. If no entry matches the parcel id, nothing is written or
 * emitted. The query methods only read `parcelsScanInfo` to answer whether parcels are tracked or
 * scanned, to count them per contact, or to build request bodies.
 */
package com.mirenix.driver.business.service

import com.mirenix.driver.data.command.body.PicupParcelBody
import com.mirenix.driver.data.model.LocalPicup
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.utils.LocalPicupUtils
import com.mirenix.driver.utils.PicupUtils
import io.chthonic.stash.Stash
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LocalPicupService(private val stash: Stash) {

    /**
     * BehaviorSubject replays the latest emitted state to late subscribers. The state loaded from
     * Stash at construction is not emitted until the first change. `hide()` keeps callers from
     * casting the observable back to a subject.
     */
    private val localPicupChangedPublisher: BehaviorSubject<LocalPicup> = BehaviorSubject.create()
    fun getLocalPicupChangedObserver(): Observable<LocalPicup> = localPicupChangedPublisher.hide()

    /**
     * Restored from Stash on construction, so scan progress survives a process restart until
     * `start` replaces it.
     */
    var localPicup: LocalPicup = PicupUtils.getPersistedLocalPicup(stash)

    fun isTrackingNumberAssigned(trackingNumber: String): Boolean {
        val parcelScanInfo = localPicup.parcelsScanInfo
        return LocalPicupUtils.isTrackingNumberAssigned(parcelScanInfo, trackingNumber)
    }

    fun isParcelScannedForBulkCollection(parcel: Parcel): Boolean {
        val parcelScanInfo = localPicup.parcelsScanInfo
        // Only collection-stage scans count here. A parcel marked DELIVERY_SCANNED returns false.
        return parcelScanInfo.any { parcelScanInfo -> parcelScanInfo.parcelId == parcel.parcelId && parcelScanInfo.parcelStatus == Parcel.ParcelScanStatus.COLLECTION_SCANNED }
    }

    fun isParcelScannedForDelivery(parcel: Parcel): Boolean {
        val parcelScanInfo = localPicup.parcelsScanInfo
        // A parcel counts as scanned for delivery whether the scan was made locally or already
        // reported by the server.
        return LocalPicupUtils.isParcelScanned(parcelScanInfo, parcel, Parcel.ParcelScanStatus.DELIVERY_SCANNED) ||
                LocalPicupUtils.isParcelScanned(parcelScanInfo, parcel, Parcel.ParcelScanStatus.DELIVERY_SERVER)
    }

    fun start(picup: Picup) {
        // Begins from an empty LocalPicup, so any earlier local scan state for another picup is
        // discarded, not merged.
        val localPicupBase = LocalPicup(picup.picupId)
        localPicup = LocalPicup.syncParcels(localPicupBase, picup.parcels, picup.isBulk())

        PicupUtils.setPersistedLocalPicup(stash, localPicup)

        localPicupChangedPublisher.onNext(localPicup)
    }

    /**
     * This function creates or syncs local picup parcels data with server picup parcels data
     */
    fun syncLocalParcelInfo(parcels: List<Parcel>, isBulk: Boolean) {
        localPicup = LocalPicup.syncParcels(localPicup, parcels, isBulk)

        PicupUtils.setPersistedLocalPicup(stash, localPicup)

        localPicupChangedPublisher.onNext(localPicup)
    }

    fun assignParcelTrackingNumber(parcel: Parcel, trackingNumber: String) {
        // `toMutableList()` copies only the list; the matched element is the same object held by
        // `localPicup`, so the writes below change the persisted state.
        localPicup.parcelsScanInfo.toMutableList().firstOrNull { it.parcelId == parcel.parcelId }?.let {
            it.tracking_number = trackingNumber
            // A successful assignment clears any earlier failure, so `getPicupParcelBodies` will
            // report this parcel as a success.
            it.picupFailureRequest = null
            it.parcelStatus = Parcel.ParcelScanStatus.COLLECTION_SCANNED

            PicupUtils.setPersistedLocalPicup(stash, localPicup)

            localPicupChangedPublisher.onNext(localPicup)
        }
    }

    fun scanParcelForDelivery(parcel: Parcel) {
        localPicup.parcelsScanInfo.toMutableList().firstOrNull { it.parcelId == parcel.parcelId }?.let {
            it.parcelStatus = Parcel.ParcelScanStatus.DELIVERY_SCANNED

            PicupUtils.setPersistedLocalPicup(stash, localPicup)

            localPicupChangedPublisher.onNext(localPicup)
        }
    }

    /**
     * parcel has the tracking number used, so need to update it
     */
    fun setBulkParcelScanSuccess(parcel: Parcel) {
        localPicup.parcelsScanInfo.toMutableList().firstOrNull { it.parcelId == parcel.parcelId }?.let {
            it.tracking_number = parcel.tracking_number
            it.picupFailureRequest = null
            it.parcelStatus = Parcel.ParcelScanStatus.COLLECTION_SCANNED

            PicupUtils.setPersistedLocalPicup(stash, localPicup)

            localPicupChangedPublisher.onNext(localPicup)
        }
    }

    fun updateParcelFail(parcel: Parcel, failRequest: PicupFailureRequest?, isCollection: Boolean) {
        localPicup.parcelsScanInfo.toMutableList().firstOrNull { it.parcelId == parcel.parcelId }?.let {
            // Passing null clears the failure, which later yields `isSuccess = true` in
            // `getPicupParcelBodies`. The status still moves to the stage's scanned state either
            // way.
            it.picupFailureRequest = failRequest
            it.parcelStatus = if (isCollection) Parcel.ParcelScanStatus.COLLECTION_SCANNED else Parcel.ParcelScanStatus.DELIVERY_SCANNED

            PicupUtils.setPersistedLocalPicup(stash, localPicup)

            localPicupChangedPublisher.onNext(localPicup)
        }
    }

    fun getAssignedTrackingParcelCountForCurrentContact(waypointIndex: Int, contactIndex: Int, allParcels: List<Parcel>): Int {
        return PicupUtils.getTotalParcelsForContact(waypointIndex, contactIndex, allParcels).count { LocalPicupUtils.isParcelTracked(localPicup.parcelsScanInfo, it) }
    }

    fun getScannedParcelCountForCurrentContact(waypointIndex: Int, contactIndex: Int, allParcels: List<Parcel>): Int {
        return PicupUtils.getTotalParcelsForContact(waypointIndex, contactIndex, allParcels).filter {
            LocalPicupUtils.isParcelScanned(localPicup.parcelsScanInfo, it, Parcel.ParcelScanStatus.DELIVERY_SCANNED) ||
                    LocalPicupUtils.isParcelScanned(localPicup.parcelsScanInfo, it, Parcel.ParcelScanStatus.DELIVERY_SERVER)
        }.count()
    }

    //TODO: This should be a summary object
    fun getBulkScannedParcelCountForCurrentContact(currentParcelsForContact: List<Parcel>): Int {
        // Each scan-info entry for a parcel is checked per position (FRONT, MIDDLE, BACK), so one
        // parcel can add 0 to 3. For example, a parcel with FRONT and BACK entries both
        // COLLECTION_SCANNED and MIDDLE unscanned adds 2.
        return currentParcelsForContact.fold(0) { acc, parcel ->
            val front = if (localPicup.parcelsScanInfo.any { it.parcelId == parcel.parcelId && it.parcelTypeForPosition == Parcel.ParcelType.FRONT && it.parcelStatus == Parcel.ParcelScanStatus.COLLECTION_SCANNED }) {
                1
            } else {
                0
            }
            val middle = when {
                localPicup.parcelsScanInfo.any { it.parcelId == parcel.parcelId && it.parcelTypeForPosition == Parcel.ParcelType.MIDDLE && it.parcelStatus == Parcel.ParcelScanStatus.COLLECTION_SCANNED } -> 1
                else -> 0
            }
            val back = if (localPicup.parcelsScanInfo.any { it.parcelId == parcel.parcelId && it.parcelTypeForPosition == Parcel.ParcelType.BACK && it.parcelStatus == Parcel.ParcelScanStatus.COLLECTION_SCANNED }) {
                1
            } else {
                0
            }
            acc + front + middle + back
        }
    }

    fun getPicupParcelBodies(picupId: String?, parcels: List<Parcel>): List<PicupParcelBody> {
        // Called with a null id, this fails fast with IllegalStateException before any body is
        // built.
        if (picupId == null) {
            throw IllegalStateException("picupID should not be null")
        }

        val parcelScanInfo = localPicup.parcelsScanInfo
        // Parcels with no local scan info are dropped, so the result can be shorter than
        // `parcels`. Success is derived solely from the absence of a failure request.
        return parcels.mapNotNull { parcelForContact ->
            val info = parcelScanInfo.firstOrNull { it.parcelId == parcelForContact.parcelId }
            if (info == null) {
                null
            } else {
                PicupParcelBody(
                        tracking_number = info.tracking_number,
                        reference_number = info.reference_number,
                        isSuccess = info.picupFailureRequest == null,
                        failure_reason_key = info.picupFailureRequest?.failure_reason_key,
                        failure_action_key = info.picupFailureRequest?.failure_action_key
                )
            }
        }
    }

    fun setParcelOverriding(parcelIdToBeOverridden: String?) {
        localPicup.parcelsScanInfo.toMutableList().firstOrNull { it.parcelId == parcelIdToBeOverridden }?.let {
            it.parcelStatus = Parcel.ParcelScanStatus.OVERRIDING

            PicupUtils.setPersistedLocalPicup(stash, localPicup)

            localPicupChangedPublisher.onNext(localPicup)
        }
    }

    fun isParcelOverridden(parcel: Parcel): Boolean {
        // True when the parcel was collection-scanned under a different tracking number than the
        // one it now carries. For example, stored "A" and parcel "B" gives true, and stored "A"
        // and parcel "A" gives false.
        return localPicup.parcelsScanInfo.any { it.parcelId == parcel.parcelId && it.parcelStatus == Parcel.ParcelScanStatus.COLLECTION_SCANNED && it.tracking_number != parcel.tracking_number }
    }

}
