/*
 * Drives the barcode scanning screen for one contact at one waypoint of a picup. It narrows the
 * picup's parcels to that contact and tracks which position tab is active. Each scan goes to
 * single collection, bulk collection or delivery handling, backed by LocalPicupService, and
 * outcomes reach the view as PublishSubject events: snackbars, dialogs, reader actions, scrolling
 * and close. Bindable getters recompute counts and backgrounds whenever notifyChange fires. The
 * adapter getter is the only place parcelsAdapter is built, so it must be read before selection,
 * failure or single-collection handling can act on a parcel.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.mirenix.driver.BR
import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.LocalPicup
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.data.model.PicupAssignTrackingNumberInfo
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.ui.adapter.ScanParcelListAdapter
import com.mirenix.driver.utils.LocalPicupUtils
import com.mirenix.driver.utils.PicupUtils
import io.reactivex.subjects.PublishSubject

class BarcodeViewModel(
    private val appContext: Context,
    val picupService: PicupService,
    val localPicupService: LocalPicupService,
    val driverService: DriverService,
    val failureReasonsService: FailureReasonsService,
    brandingService: BrandingService
) : BaseViewModel(brandingService),
    ScanParcelListAdapter.BarcodeParcelsScanListener {
    /**
     * Together with contactIndex, selects the contact whose parcels every getter and handler works
     * on; -1 is the value both init overloads start from before a real position is set.
     */
    var waypointIndex: Int = -1
    var contactIndex: Int = -1
    /**
     * Set with parcelIdToBeOverridden by overrideScan, and cleared together after a successful
     * override scan or in submitFailure; while on, a bulk scan that matches a parcel's own
     * tracking number opens the overriding dialog instead of scanning it.
     */
    var isOverrideModeOn: Boolean = false
    var parcelIdToBeOverridden: String? = null
    /**
     * References captured by onFailMarkedParcels; while non-null, submitFailure fails this whole
     * batch instead of the adapter's selected parcel.
     */
    private var parcelFailures: List<String>? = null
    /**
     * Holds the adapter most recently built by the adapter getter; it is null before that getter
     * runs or after clearAdapter, and the listener callbacks dereference it with !!.
     */
    private var parcelsAdapter: ScanParcelListAdapter? = null

    /**
     * The three dialog subjects below carry the scanned tracking info paired with the matched
     * parcel, so the dialog can act on both.
     */
    val openFailedParcelNowScannedDialogPublishSubject: PublishSubject<Pair<PicupAssignTrackingNumberInfo, Parcel>> =
        PublishSubject.create()
    val openOverridingParcelNowScannedDialogPublishSubject: PublishSubject<Pair<PicupAssignTrackingNumberInfo, Parcel>> =
        PublishSubject.create()
    val openOverriddenParcelNowScannedDialogPublishSubject: PublishSubject<Pair<PicupAssignTrackingNumberInfo, Parcel>> =
        PublishSubject.create()
    val showSnackbarPublishSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    /**
     * Emits 0 after a single-collection scan or a single-collection failure completes, and 1 when
     * a parcel is selected from the list.
     */
    val readerActionsPublishSubject: PublishSubject<Int> = PublishSubject.create()
    val openFailDialogPublishSubject: PublishSubject<Int> = PublishSubject.create()
    val openOverrideDialogPublishSubject: PublishSubject<String> = PublishSubject.create()
    val scrollToPositionPublishSubject: PublishSubject<Int> = PublishSubject.create()
    val closePublishSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Both setters call notifyChange so every bindable getter re-reads the new picup or driver.
     */
    var picup: Picup? = null
        set(value) {
            field = value
            notifyChange()
        }
    var driver: Driver? = null
        set(value) {
            field = value
            notifyChange()
        }
    /**
     * The active position tab; DEFAULT combined with bulk scanning makes parcelsForDisplay show
     * the bulk list rather than a single position.
     */
    private var currentParcelType: Parcel.ParcelType = Parcel.ParcelType.DEFAULT
    /**
     * Updated only by updateLastScannedDetails on a successful scan; the time starts at
     * construction.
     */
    var lastScannedTrackingNumber = ""
    var lastScannedTime = System.currentTimeMillis()

    private val failMarkedItemsVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * Resets only the indices; unlike the two-argument init it leaves currentParcelType and the
     * adapter untouched.
     */
    override fun init() {
        waypointIndex = -1
        contactIndex = -1
    }

    fun init(waypointIndex: Int, contactIndex: Int) {
        this.waypointIndex = waypointIndex
        this.contactIndex = contactIndex
        currentParcelType = Parcel.ParcelType.DEFAULT
        // Keeps an existing adapter's filter in step with the reset tab.
        parcelsAdapter?.updateParcelType(currentParcelType)
        notifyChange()
    }

    fun localPicupChanged() = notifyChange()

    val actingAsContractor: Boolean
        get() = driver?.acting_as == 1

    @get:Bindable
    val adapter: ScanParcelListAdapter
        get() {
            // Every read builds a fresh adapter with the bulk, delivery and contractor flags as
            // they are at that moment, and later scan handlers use this new instance and its
            // selection.
            parcelsAdapter = null
            parcelsAdapter = ScanParcelListAdapter(
                this,
                localPicupService,
                isBulkScanning(),
                isDelivery(),
                driver?.acting_as == 1,
                brandingService.getPrimaryColor()
            )
            parcelsAdapter!!.updateParcelType(currentParcelType)
            return parcelsAdapter!!
        }

    @get:Bindable
    val currentParcelsForContact: List<Parcel>
        get() {
            // A null picup gives an empty parcel list, so counts read zero instead of failing.
            return PicupUtils.getTotalParcelsForContact(
                waypointIndex,
                contactIndex,
                picup?.parcels ?: listOf()
            )
        }

    /**
     * The first argument is true only in bulk mode on the DEFAULT tab; on any other tab the list
     * is limited to that position's parcels.
     */
    @get:Bindable
    val parcelsForDisplay: List<Parcel>
        get() = localPicup.getBulkParcelsForPositionAndWaypoint(
            (isBulkScanning() && currentParcelType == Parcel.ParcelType.DEFAULT),
            currentParcelType,
            currentParcelsForContact
        )


    private val localPicup: LocalPicup get() = localPicupService.localPicup

    @get:Bindable
    val scanCount: String
        get() = appContext
            .getString(R.string.scan_all, currentParcelsForContact.size)

    @get:Bindable
    val scanFrontCount: String
        get() = appContext.getString(
            R.string.scan_front,
            localPicup.getBulkParcelsForPositionAndWaypoint(
                false,
                Parcel.ParcelType.FRONT,
                currentParcelsForContact
            ).size
        )

    @get:Bindable
    val scanMiddleCount: String
        get() = appContext.getString(
            R.string.scan_middle,
            localPicup.getBulkParcelsForPositionAndWaypoint(
                false,
                Parcel.ParcelType.MIDDLE,
                currentParcelsForContact
            ).size
        )

    @get:Bindable
    val scanBackCount: String
        get() = appContext.getString(
            R.string.scan_back,
            localPicup.getBulkParcelsForPositionAndWaypoint(
                false,
                Parcel.ParcelType.BACK,
                currentParcelsForContact
            ).size
        )

    @Bindable
    fun isBulkScanning(): Boolean = if (picup != null) picup?.isBulk()!! else false

    /**
     * Collection versus delivery is decided from waypointIndex alone.
     */
    fun isCollection(): Boolean = PicupUtils.isCollectionWaypoint(waypointIndex)

    private fun isDelivery(): Boolean = !isCollection()

    @get:Bindable
    val scanBackground: Drawable?
        get() = if (currentParcelType == Parcel.ParcelType.DEFAULT) {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position_selected,
                null
            )
        } else {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position,
                null
            )
        }

    @get:Bindable
    val scanFrontBackground: Drawable?
        get() = if (currentParcelType == Parcel.ParcelType.FRONT) {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position_selected,
                null
            )
        } else {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position,
                null
            )
        }

    @get:Bindable
    val scanMiddleBackground: Drawable?
        get() = if (currentParcelType == Parcel.ParcelType.MIDDLE) {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position_selected,
                null
            )
        } else {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position,
                null
            )
        }

    @get:Bindable
    val scanBackBackground: Drawable?
        get() = if (currentParcelType == Parcel.ParcelType.BACK) {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position_selected,
                null
            )
        } else {
            ResourcesCompat.getDrawable(
                appContext.resources,
                R.drawable.bg_scan_parcel_position,
                null
            )
        }

    @get:Bindable
    val showFailMarkedItems: Boolean get() = failMarkedItemsVisible.get()

    /**
     * Returns whether all the contact's parcels are scanned after handling, so a duplicate or
     * wrong scan still returns true once everything was already done.
     */
    fun scanSuccess(trackingInfo: PicupAssignTrackingNumberInfo): Boolean {
        if (isCollection()) {
            if (isBulkScanning()) {
                processBulkParcelCollection(trackingInfo)
            } else {
                processSingleParcelCollection(trackingInfo)
            }
        } else {
            processParcelDelivery(trackingInfo)
        }

        return areAllParcelsScanned()
    }

    private fun processSingleParcelCollection(trackingInfo: PicupAssignTrackingNumberInfo) {
        // A tracking number already assigned anywhere is rejected first; otherwise it goes to the
        // adapter's selected parcel, and with no selection the scan is dropped without feedback.
        if (!localPicupService.isTrackingNumberAssigned(trackingInfo.tracking_number)) {
            val parcel = parcelsAdapter?.selectedParcel
            if (parcel != null) {
                localPicupService.assignParcelTrackingNumber(
                    parcel,
                    trackingInfo.tracking_number
                )
                // Clearing the selection means the next scan needs a parcel picked again.
                parcelsAdapter?.updateParcel(null)

                updateLastScannedDetails(trackingInfo.tracking_number)
                vibrateForSuccess()
                readerActionsPublishSubject.onNext(0)
            }
        } else {
            val message = appContext.getString(R.string.duplicate_tracking_num)
            showSnackbarPublishSubject.onNext(Pair(message, ""))
        }
    }

    private fun processBulkParcelCollection(trackingInfo: PicupAssignTrackingNumberInfo) {
        // Becomes true once any parcel matched the scanned number or the override target was
        // found; it decides whether the incorrect-parcel snackbar shows.
        var isAssignedTrackingNum = false
        val trackingNumber = trackingInfo.tracking_number

        fun onParcelFailed(parcel: Parcel) {
            openFailedParcelNowScannedDialogPublishSubject.onNext(Pair(trackingInfo, parcel))
        }

        fun onParcelOverridden(parcel: Parcel) {
            openOverriddenParcelNowScannedDialogPublishSubject.onNext(Pair(trackingInfo, parcel))
        }

        fun onParcelAlreadyScanned(parcel: Parcel) {
            val message = appContext.getString(R.string.parcel_already_scanned)
            showSnackbarPublishSubject.onNext(Pair(message, trackingNumber))
        }

        fun scanMdOverride(parcel: Parcel?) {
            parcel?.let {
                openOverridingParcelNowScannedDialogPublishSubject.onNext(Pair(trackingInfo, it))
            }
        }

        fun scanNormal(parcel: Parcel) {
            updateLastScannedDetails(trackingNumber)
            notifyChange()
            setBulkParcelScanSuccess(parcel)
            vibrateForSuccess()
        }

        // Returns true when a dialog was opened and the search should stop;
        // plain scans keep checking the remaining parcels.
        fun processBulkNewScan(parcel: Parcel): Boolean {
            // Checks run in order, so a parcel that failed earlier and is scanned again opens the
            // failed dialog and never reaches scanNormal, and override mode outranks every other
            // check.
            val handledByDialog = when {
                isOverrideModeOn -> {
                    scanMdOverride(parcel)
                    true
                }
                LocalPicupUtils.isParcelFailed(
                    localPicup.parcelsScanInfo,
                    parcel
                ) -> {
                    onParcelFailed(parcel)
                    true
                }
                localPicupService.isParcelOverridden(parcel) -> {
                    onParcelOverridden(parcel)
                    true
                }
                else -> {
                    if (!localPicupService.isParcelScannedForBulkCollection(parcel)) {
                        scanNormal(parcel)
                    } else {
                        onParcelAlreadyScanned(parcel)
                    }
                    false
                }
            }
            // Set even for already-scanned parcels, so those show only the already-scanned
            // snackbar and not the incorrect-parcel one.
            isAssignedTrackingNum = true
            return handledByDialog
        }

        // Runs only when no parcel's own tracking number matched; it gives the scanned number to
        // the parcel whose id is parcelIdToBeOverridden and then leaves override mode.
        fun processBulkOverrideScan() {
            currentParcelsForContact.forEach { parcel ->
                if (parcel.parcelId == parcelIdToBeOverridden) {
                    isAssignedTrackingNum = true
                    if (!localPicupService.isParcelScannedForBulkCollection(parcel)) {
                        if (!localPicupService.isTrackingNumberAssigned(
                                trackingInfo.tracking_number
                            )
                        ) {
                            updateLastScannedDetails(trackingNumber)
                            localPicupService.assignParcelTrackingNumber(
                                parcel,
                                trackingNumber
                            )
                            parcelIdToBeOverridden = null
                            isOverrideModeOn = false

                            notifyChange()

                            // The iterated parcel still holds its earlier tracking_number, so a
                            // copy carrying the new number is recorded as scanned.
                            setBulkParcelScanSuccess(
                                parcel.copy(tracking_number = trackingInfo.tracking_number)
                            )
                            vibrateForSuccess()
                        } else {
                            onParcelAlreadyScanned(parcel)
                        }
                    } else {
                        onParcelAlreadyScanned(parcel)
                    }
                }
            }
        }

        // The loop stops at the first dialog, but plain scans keep going, so several parcels
        // sharing one tracking number can all be scanned by one read.
        val currentBulkParcelsForContact: List<Parcel> = currentParcelsForContact
        loop@ for (parcel in currentBulkParcelsForContact) {
            if (parcel.tracking_number == trackingNumber) {
                if (processBulkNewScan(parcel)) {
                    break@loop
                }
            }
        }
        // Override assignment is tried only when override mode is on and nothing matched directly.
        if (isOverrideModeOn && !isAssignedTrackingNum) {
            processBulkOverrideScan()
        }
        if (!isAssignedTrackingNum) {
            val errorMessage = appContext.getString(R.string.incorrect_parcel_scanned)
            showSnackbarPublishSubject.onNext(Pair(errorMessage, trackingNumber))
        }
    }

    /**
     * Every parcel whose tracking number matches is marked scanned for delivery unless already
     * scanned; delivery never opens dialogs.
     */
    private fun processParcelDelivery(trackingInfo: PicupAssignTrackingNumberInfo) {
        var isAssignedTrackingNum = false
        val trackingNumber = trackingInfo.tracking_number
        currentParcelsForContact.forEach { parcel ->
            if (parcel.tracking_number == trackingNumber) {
                isAssignedTrackingNum = true
                if (!localPicupService.isParcelScannedForDelivery(parcel)) {
                    localPicupService.scanParcelForDelivery(parcel)

                    updateLastScannedDetails(trackingNumber)
                    vibrateForSuccess()
                } else {
                    val message = appContext.getString(R.string.parcel_already_scanned)
                    showSnackbarPublishSubject.onNext(Pair(message, trackingNumber))
                }
            }
        }

        if (!isAssignedTrackingNum) {
            val errorMessage = appContext.getString(R.string.incorrect_parcel_scanned)
            showSnackbarPublishSubject.onNext(Pair(errorMessage, trackingNumber))
        }
    }

    /**
     * Compares the contact's parcel total with a scanned count whose source depends on collection,
     * bulk or delivery mode.
     */
    private fun areAllParcelsScanned(): Boolean =
        currentParcelsForContact.size == getNumberParcelsScanned()

    fun getNumberParcelsScanned(): Int {
        return if (isCollection()) {
            if (isBulkScanning()) {
                // Bulk collection counts parcels marked scanned; single collection counts parcels
                // with an assigned tracking number; delivery counts parcels scanned for delivery.
                localPicupService.getBulkScannedParcelCountForCurrentContact(currentParcelsForContact)
            } else {
                localPicupService.getAssignedTrackingParcelCountForCurrentContact(
                    waypointIndex,
                    contactIndex,
                    currentParcelsForContact
                )
            }
        } else {
            localPicupService.getScannedParcelCountForCurrentContact(
                waypointIndex,
                contactIndex,
                currentParcelsForContact
            )
        }
    }

    private fun updateLastScannedDetails(trackingNumber: String) {
        lastScannedTrackingNumber = trackingNumber
        lastScannedTime = System.currentTimeMillis()
    }

    private fun vibrateForSuccess() {
        // A 100 ms pulse; from API 26 it uses a one-shot VibrationEffect with amplitude 10, and
        // below that the plain duration call.
        val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, 10))
        } else {
            vibrator.vibrate(100)
        }
    }

    private fun setBulkParcelScanSuccess(parcel: Parcel) =
        localPicupService.setBulkParcelScanSuccess(parcel)

    fun onScanTypeClick(type: Parcel.ParcelType) {
        // Switching tabs refilters the adapter and redraws the counts and backgrounds.
        currentParcelType = type
        parcelsAdapter?.updateParcelType(currentParcelType)
        notifyChange()
    }

    fun onCloseClick() {
        closePublishSubject.onNext(0)
    }

    fun clearAdapter() {
        // Drops the reference so handlers stop using the old adapter until the getter builds a new
        // one.
        parcelsAdapter = null
    }

    // BarcodeParcelsScanListener
    override fun parcelSelected(parcelRef: String) {
        // An unknown reference selects null, which clears the adapter's selection.
        parcelsAdapter!!.updateParcel(currentParcelsForContact.firstOrNull {
            it.reference_number == parcelRef
        })
        readerActionsPublishSubject.onNext(1)
    }

    override fun overrideOrFail(parcelRef: String) {
        openOverrideDialogPublishSubject.onNext(parcelRef)
    }

    override fun cannotScan(parcelRef: String) {
        // A batch left by a cancelled fail dialog must not take this parcel's place.
        parcelFailures = null
        parcelsAdapter!!.updateParcel(currentParcelsForContact.firstOrNull {
            it.reference_number == parcelRef
        })
        openFailDialogPublishSubject.onNext(0)
    }

    override fun scrollToOverriding(position: Int) {
        scrollToPositionPublishSubject.onNext(position)
    }

    override fun onParcelMarkedForFail(listHasItems: Boolean) {
        // Notifies only this one property, not all bindings.
        failMarkedItemsVisible.set(listHasItems)
        notifyPropertyChanged(BR.showFailMarkedItems)
    }

    fun onFailMarkedParcels() = parcelsAdapter!!.run {
        // Snapshot of the adapter's marked list, which submitFailure later walks.
        parcelFailures = parcelsMarkedForFail
        openFailDialogPublishSubject.onNext(0)
    }

    fun overrideScan(parcelReference: String) {
        // Enters override mode and tells the service which parcel is being overridden; the next
        // bulk scan is then handled by the override path.
        isOverrideModeOn = true
        parcelIdToBeOverridden = PicupUtils.getParcelIdFromRef(
            currentParcelsForContact,
            parcelReference
        )
        localPicupService.setParcelOverriding(parcelIdToBeOverridden)
    }

    /**
     * Always leaves override mode, then fails either the marked batch or the selected parcel, and
     * returns the navigation hint from failParcel or an error message.
     */
    fun submitFailure(failureRequest: PicupFailureRequest): String? {
        var nextTarget: String? = null
        parcelIdToBeOverridden = null
        isOverrideModeOn = false

        if (parcelFailures != null) {
            // Each failure overwrites nextTarget, so the last parcel's hint wins; a marked
            // reference not in the contact's list makes the !! throw.
            parcelFailures!!.forEach { parcelRef ->
                val parcel = currentParcelsForContact.firstOrNull {
                    it.reference_number == parcelRef
                }!!
                nextTarget = failParcel(parcel, failureRequest)
            }
            parcelFailures = null
        } else if (parcelsAdapter?.selectedParcel != null) {
            with(parcelsAdapter!!.selectedParcel!!) {
                nextTarget = failParcel(this, failureRequest)
            }
        } else nextTarget = "Cannot fail parcel. Please try again."

        return nextTarget
    }

    private fun failParcel(
        failParcel: Parcel,
        failureRequest: PicupFailureRequest
    ): String {
        // In collection, both branches store the failure reason key as the parcel's tracking
        // number and record the failure; only single scanning also emits reader action 0.
        if (isCollection()) {
            if (!isBulkScanning()) {
                localPicupService.assignParcelTrackingNumber(
                    failParcel,
                    failureRequest.failure_reason_key
                )
                localPicupService.updateParcelFail(failParcel, failureRequest, isCollection())
                readerActionsPublishSubject.onNext(0)
            } else {
                localPicupService.assignParcelTrackingNumber(
                    failParcel,
                    failureRequest.failure_reason_key
                )
                localPicupService.updateParcelFail(failParcel, failureRequest, isCollection())
            }
        } else {
            // In delivery the parcel is counted as scanned, and the failure record is skipped when
            // the action key is override-qr-code.
            localPicupService.scanParcelForDelivery(failParcel)
            if (failureRequest.failure_action_key != "override-qr-code") {
                localPicupService.updateParcelFail(failParcel, failureRequest, isCollection())
            }
        }

        // With 5 parcels and 3 scanned the result is Scroll:4, the next position; once every
        // parcel is scanned it is Back.
        return if (areAllParcelsScanned()) {
            "Back"
        } else {
            val scanAmt = getNumberParcelsScanned()
            "Scroll:" + (scanAmt + 1)
        }
    }
}
