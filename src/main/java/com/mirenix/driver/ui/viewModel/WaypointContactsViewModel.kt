/*
 * Backs the contact list of one waypoint in a picup. buildWaypointContactProgress turns the
 * picup's contacts and parcels, plus local scan info, into per-contact progress rows, and
 * setWaypointContacts publishes them for binding. As the adapter's listener, it turns row clicks
 * into events on four PublishSubjects the screen observes: scan or sign, phone, fail and
 * parcel-reference dialogs. waypointIndex must be set through init(index) before rows are built or
 * clicks are handled, since every lookup keys on it.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.Bindable

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Contact
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.ui.adapter.WaypointContactsAdapter
import com.mirenix.driver.ui.model.WaypointContactProgress
import com.mirenix.driver.utils.LocalPicupUtils
import com.mirenix.driver.utils.PicupUtils

import io.reactivex.subjects.PublishSubject

import java.util.Locale

class WaypointContactsViewModel(
    val failureReasonsService: FailureReasonsService,
    val driverService: DriverService,
    val picupService: PicupService,
    val localPicupService: LocalPicupService,
    val analyticsService: AnalyticsService,
    brandingService: BrandingService
) : BaseViewModel(brandingService), WaypointContactsAdapter.WaypointContactsListener {

    var tripContactsAdapter: WaypointContactsAdapter? = null
    /**
     * -1 means no waypoint has been chosen; init() resets the index to it.
     */
    var waypointIndex: Int = -1
    private var waypointContacts: List<WaypointContactProgress> = emptyList()
    var picup: Picup? = null
        set(picup) {
            field = picup
            notifyChange()
        }
    var driver: Driver? = null
        set(driver) {
            field = driver
            notifyChange()
        }

    /**
     * Emits the tapped contact's phone number; onTelClick sends only non-empty numbers.
     */
    val requestPermissionPublishSubject : PublishSubject<String> = PublishSubject.create()
    /**
     * Pair of (scanning still needed, contactIndex). For example, 2 of 3 parcels scanned for
     * contact 1 emits (true, 1).
     */
    val openScanSignPublishSubject : PublishSubject<Pair<Boolean, Int>> = PublishSubject.create()
    val openFailDialogPublishSubject : PublishSubject<List<Int>> = PublishSubject.create()
    val openParcelRefDialogPublishSubject : PublishSubject<List<Parcel>> = PublishSubject.create()

    fun setWaypointContacts(waypointContacts: List<WaypointContactProgress>) {
        this.waypointContacts = waypointContacts
        notifyChange()
    }

    override fun init() {
        waypointIndex = -1
    }

    fun init(index: Int) {
        waypointIndex = index
    }

    @get:Bindable
    val adapter: WaypointContactsAdapter
        get() {
            // Every read builds a new WaypointContactsAdapter from the current waypointIndex,
            // contractor flag, contact failure reasons and branding colours. It stores that
            // adapter in tripContactsAdapter and drops the earlier one.
            tripContactsAdapter = null
            tripContactsAdapter = WaypointContactsAdapter(
                waypointIndex,
                actingAsContractor,
                this,
                failureReasonsService.failureReasons.contactReasons,
                brandingService.getPrimaryColor(),
                brandingService.getSecondaryColor(),
                brandingService.getTextColor()
            )
            return tripContactsAdapter!!
        }

    @get:Bindable
    val waypointContactsList: List<WaypointContactProgress>
        get() = waypointContacts

    /**
     * True only when a driver is set and its acting_as equals 1.
     */
    val actingAsContractor: Boolean
        get() =
            driver != null && driver!!.acting_as == 1

    fun clearAdapter() {
        tripContactsAdapter = null
    }

    override fun onScanSignClick(contactIndex: Int) {
        // Counts the parcels this contact requires, then compares that total with a locally
        // scanned count chosen by waypoint kind.
        val requiredParcels = PicupUtils.getTotalParcelsForContact(waypointIndex, contactIndex, picup?.parcels ?: emptyList())
        val requiredParcelsCount = requiredParcels.size
        val scannedParcelsCount = if (PicupUtils.isCollectionWaypoint(waypointIndex)) {
            // At a collection waypoint picup must already be set. Bulk picups count bulk scans,
            // while other picups count parcels with an assigned tracking number.
            if (picup?.isBulk()!!) {
                localPicupService.getBulkScannedParcelCountForCurrentContact(requiredParcels)
            } else {
                localPicupService.getAssignedTrackingParcelCountForCurrentContact(
                    waypointIndex,
                    contactIndex,
                    requiredParcels
                )
            }
        } else {
            localPicupService.getScannedParcelCountForCurrentContact(
                waypointIndex,
                contactIndex,
                requiredParcels
            )
        }
        // Any shortfall requests scanning; once the scanned count reaches or exceeds the required
        // count, false is emitted instead.
        if (scannedParcelsCount < requiredParcelsCount) {
            openScanSignPublishSubject.onNext(Pair(true,contactIndex))
        } else {
            openScanSignPublishSubject.onNext(Pair(false,contactIndex))
        }
    }

    override fun onTelClick(contactTel: String?) {
        if(!contactTel.isNullOrEmpty()){
            analyticsService.evtPhoneContact()
            requestPermissionPublishSubject.onNext(contactTel)
        }
    }

    override fun onCannotCompleteClick(contactIndex: Int) {
        openFailDialogPublishSubject.onNext(listOf(contactIndex))
    }

    override fun onParcelDialogClick(contact: Contact) {
        // Collection references take priority; delivery references are used only when the contact
        // has nothing to collect.
        val parcelRefs =
            if (contact.collection_parcels.isNotEmpty()) contact.collection_parcels else contact.delivery_parcels
        val parcelsRef: MutableList<Parcel> = mutableListOf()
        // Only references present in local scan info reach the dialog. Each one is rebuilt as a
        // Parcel holding just its reference and tracking number.
        for (s in localPicupService.localPicup.parcelsScanInfo) {
            if (parcelRefs.contains(s.reference_number)) {
                parcelsRef.add(Parcel(reference_number = s.reference_number, tracking_number = s.tracking_number))
            }
        }
        openParcelRefDialogPublishSubject.onNext(parcelsRef)
    }

    override fun onFailMarkedContacts(contactsMarkedForFail: MutableList<Int>) {
        // Single and multiple fail requests share one subject, always as a list of contact
        // indexes.
        openFailDialogPublishSubject.onNext(contactsMarkedForFail)
    }

    fun buildWaypointContactProgress(): List<WaypointContactProgress> {

        val waypointContactProgress: MutableList<WaypointContactProgress> = mutableListOf()
        val isCollectionWaypoint = PicupUtils.isCollectionWaypoint(waypointIndex)
        val waypointArrived = PicupUtils.isWaypointArrived(picup, waypointIndex)

        // When the waypoint's contact list is null the loop is skipped, and an empty list is
        // returned.
        PicupUtils.getWaypointContacts(picup, waypointIndex)?.forEachIndexed { contactIndex, contact ->
            val parcelsRef =
                if (PicupUtils.isCollectionWaypoint(waypointIndex)) contact.collection_parcels else contact.delivery_parcels
            // A null picup at this point throws NullPointerException, so no rows are built.
            val parcels = PicupUtils.findParcels(waypointIndex, contactIndex, picup?.parcels
                ?: throw NullPointerException(), parcelsRef)

            val isBulk = picup?.isBulk() == true
            // A collection parcel counts as completed once a tracking number is assigned. A
            // delivery parcel counts once it is delivered, or failed with the fail-parcel action.
            val completedParcels = parcels.filter {
                if (isCollectionWaypoint) {
                    it.when_tracking_number_assigned != null
                } else {
                    (it.when_delivered != null || (it.failure_reason_key != null && it.failure_action_key == "fail-parcel"))
                }
            }

            val scannedParcels = if (isCollectionWaypoint) {
                LocalPicupUtils.getCollectionScannedParcels(localPicupService.localPicup.parcelsScanInfo, parcels)
            } else {
                LocalPicupUtils.getDeliveryScannedParcels(localPicupService.localPicup.parcelsScanInfo, parcels)
            }

            val hasFailedParcels = parcels.any {
                LocalPicupUtils.isParcelFailed(localPicupService.localPicup.parcelsScanInfo, it)
            }
            val failureLabel = if (hasFailedParcels) "Parcels have been Failed" else null

            // Null if no parcels match this contact.
            val parcelRef = parcels.firstOrNull()
            // The total comes from the contact's reference list, so it can exceed the matched
            // parcels when some references have no parcel in the picup.
            val itemsInContact = parcelsRef.size
            val itemsScannedInContact = scannedParcels.size
            val itemsCompletedInContact = completedParcels.size

            // Freight parcels carry a temporary tracking number until a real one is assigned
            val hasTemporaryParcelTrackingNumber = parcels.any {
                // Lowercasing with Locale.ROOT makes the prefix check case-insensitive, so
                // "PICUP-FREIGHT-12" also counts.
                it.tracking_number?.lowercase(Locale.ROOT)?.startsWith("picup-freight-") == true
            }

            waypointContactProgress.add(
                WaypointContactProgress(
                    waypointArrived,
                    contact,
                    parcelRef,
                    itemsInContact,
                    itemsScannedInContact,
                    itemsCompletedInContact,
                    failureLabel,
                    isBulk,
                    hasTemporaryParcelTrackingNumber
                )
            )
        }

        return waypointContactProgress
    }
}
