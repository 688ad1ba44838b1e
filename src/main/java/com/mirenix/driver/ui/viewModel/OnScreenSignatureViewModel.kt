/*
 * A view model for a screen where a contact at one waypoint of a Picup signs for their parcels. It
 * keeps the form state (name, relationship index, photo path, signature bitmap and flags) and
 * exposes it through data binding, while one-off events for the view go out on RxJava
 * PublishSubjects. init(contactIndex, waypointIndex) sets the indices and resets the form; the
 * parcel getters index the waypoint and contact lists with these values. doneClick validates the
 * form, asks about box collection at most once per round trip, loads the optional photo, and
 * passes everything to PicupService as a collection (waypoint 0) or a delivery. The success and
 * failure parcel lists are built from local scan info and split by whether a failure request is
 * recorded.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.github.gcacace.signaturepad.views.SignaturePad
import com.mirenix.driver.BR
import com.mirenix.driver.R
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.ui.adapter.RelationshipOfSigneeArrayAdapter
import com.mirenix.driver.ui.model.SignatureData
import com.mirenix.driver.utils.PicupUtils

import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.Locale

class OnScreenSignatureViewModel(private val appContext: Context, val picupService: PicupService, val localPicupService: LocalPicupService, val driverService: DriverService, val analyticsService: AnalyticsService, brandingService: BrandingService) : BaseViewModel(brandingService) {

    companion object {
        const val CAMERA = 876
    }

    /**
     * Supplied by the view through setSignatureBitmap; doneClick refuses to submit while this is
     * null.
     */
    private var signatureBitmap: Bitmap? = null

    fun setSignatureBitmap(signatureBitmap: Bitmap?) {
        this.signatureBitmap = signatureBitmap
    }

    /**
     * boxCollected is sent only with deliveries; boxCollectedAsked makes the round-trip dialog
     * appear at most once between calls to init.
     */
    var boxCollected = false
    var boxCollectedAsked = false

    var contactIndex = -1
    var waypointIndex = -1

    /**
     * notifyChange refreshes every binding, because most bindable getters read picup.
     */
    var picup: Picup? = null
        set(value) {
            field = value

            notifyChange()
        }

    /**
     * onStartSigning hides the "sign with" hint by notifying signWithVisible; onSigned only emits
     * an event, and the emitted 0 carries no meaning.
     */
    val signingListener = object : SignaturePad.OnSignedListener {
        override fun onSigned() {

            signaturePadChangedPublishSubject.onNext(0)
        }

        override fun onClear() {
            signed = false
        }

        override fun onStartSigning() {
            signed = true
            notifyPropertyChanged(BR.signWithVisible)
        }
    }

    /**
     * Each subject delivers only to current subscribers, so an event emitted before the view
     * subscribes is lost. The Int subjects emit 0 as a bare signal.
     */
    val clearSignaturePadPublishSubject = PublishSubject.create<Int>()
    val signaturePadChangedPublishSubject = PublishSubject.create<Int>()
    val showRoundTripDialogPublishSubject = PublishSubject.create<Int>()
    val takePhotoFromCameraPermissionPublishSubject = PublishSubject.create<Int>()
    val onErrorSnackbarPublishSubject = PublishSubject.create<String>()
    val openParcelRefDialogPublishSubject = PublishSubject.create<List<Parcel>>()


    var relationshipAdapter: RelationshipOfSigneeArrayAdapter? = null
    /**
     * Index into relationshipAdapter. init and clearDetails reset it to 1, the personName setter
     * may set it to 0 or 1, and doneClick treats the adapter's last index as free text.
     */
    val relationshipSelected = ObservableInt()
    val photoPath = ObservableField<String>()
    var signed = false

    val isCollection get() = PicupUtils.isCollectionWaypoint(waypointIndex)

    /**
     * Recomputed on every read. The contact's collection_parcels are used if non-empty, otherwise
     * delivery_parcels. Scan entries whose reference is in that list and have no failure request
     * are kept. Example: references [A, B] and scan info A (ok), B (failed), C (ok) give [A].
     */
    private val successParcelList: List<Parcel>
        get() {

            val waypointList = picup?.waypoints
            if (waypointList != null && waypointList[waypointIndex].contacts != null) {


                val list: List<String>

                val contacts = waypointList[waypointIndex].contacts
                if (contacts != null && contacts[contactIndex] != null) {

                    val contact = contacts[contactIndex]
                    if (contact.collection_parcels.isNotEmpty()) {
                        list = contact.collection_parcels
                    } else {
                        list = contact.delivery_parcels
                    }

                    val successfullyPickedUpParcels = ArrayList<Parcel>()
                    for (parcel in localPicupService.localPicup.parcelsScanInfo) {
                        if (list.contains(parcel.reference_number)) {
                            //parcel reference number matches to one parcel
                            val foundScanInfo = localPicupService.localPicup.parcelsScanInfo.firstOrNull { it.parcelId == parcel.parcelId }
                            if (foundScanInfo?.picupFailureRequest == null) {

                                // show parcel
                                val parcel = Parcel(parcel.reference_number, tracking_number = parcel.tracking_number)
                                successfullyPickedUpParcels.add(parcel)
                            }

                        }
                    }

                    return successfullyPickedUpParcels
                }
            }

            return emptyList()
        }

    /**
     * Same selection as successParcelList, except it keeps only entries whose matching scan info
     * has a failure request.
     */
    private val failedParcelList: List<Parcel>
        get() {

            val waypointList = picup?.waypoints
            if (waypointList != null && waypointList[waypointIndex].contacts != null) {
                val list: List<String>

                val contacts = waypointList[waypointIndex].contacts
                if (contacts != null && contacts[contactIndex] != null) {

                    val contact = contacts[contactIndex]
                    if (contact.collection_parcels.isNotEmpty()) {
                        list = contact.collection_parcels
                    } else {
                        list = contact.delivery_parcels
                    }

                    val failedPickedUpParcels = ArrayList<Parcel>()
                    for (parcel in localPicupService.localPicup.parcelsScanInfo) {

                        if (list.contains(parcel.reference_number)) {
                            //parcel reference number matches to one parcel
                            val foundScanInfo = localPicupService.localPicup.parcelsScanInfo.firstOrNull { it.parcelId == parcel.parcelId }
                            if (foundScanInfo?.picupFailureRequest != null) {

                                // show parcel
                                val parcel = Parcel(parcel.reference_number, tracking_number = parcel.tracking_number)
                                failedPickedUpParcels.add(parcel)
                            }

                        }
                    }

                    return failedPickedUpParcels

                }
            }

            return emptyList()
        }

    /**
     * null means the name has not been edited, so the getter falls back to the waypoint contact's
     * name.
     */
    private var _personName: String? = null

    @get:Bindable
    var personName: String?
        get() {

            val arg = _personName

            if (arg == null) {
                val contact = PicupUtils.getWaypointContact(picup, waypointIndex, contactIndex)
                return contact?.name
            }

            return arg
        }
        set(arg) {

            // Moving away from the contact's own name sets relationship index 0, and returning to
            // it sets 1. While _personName is still null, the first branch fires only if the
            // contact's name is also null.
            if (_personName == PicupUtils.getWaypointContact(picup, waypointIndex, contactIndex)?.name && _personName != arg) {
                relationshipSelected.set(0)
            } else if (arg == PicupUtils.getWaypointContact(picup, waypointIndex, contactIndex)?.name && _personName != arg) {
                relationshipSelected.set(1)
            }

            _personName = arg
            notifyPropertyChanged(BR.personName)
        }

    /**
     * Recomputed whenever personName changes; the relationship spinner is enabled only when the
     * entered name differs from the contact's name.
     */
    @get:Bindable("personName")
    val spinnerEnabled
        get() = personName != PicupUtils.getWaypointContact(picup, waypointIndex, contactIndex)?.name

    @get:Bindable
    val failedParcels
        get() = appContext.getString(R.string.parcels_failed, failedParcelList.size, if (failedParcelList.size > 1) "s" else "")

    @get:Bindable
    val successParcels
        get() = appContext.getString(R.string.parcels_success, successParcelList.size, if (successParcelList.size > 1) "s" else "", if (isCollection) "Collected" else "Delivered")

    @get:Bindable
    val parcelsVisibility get() = if (successParcelList.any { it.tracking_number?.toLowerCase(Locale.ROOT)?.startsWith("picup-freight-") == true }) View.INVISIBLE else View.VISIBLE

    private var driver: Driver? = null

    fun setDriver(driver: Driver?) {
        this.driver = driver
        // notifyChange refreshes driverName and driverPhotoUrl together.
        notifyChange()
    }

    @get:Bindable
    val driverName get() = driver?.name ?: "Driver Not Found"

    @get:Bindable
    val driverPhotoUrl get() = driver?.profile_url

    @get:Bindable
    val photoLayoutVisible get() = PicupUtils.contactRequiresPhoto(picup, waypointIndex, contactIndex)

    @get:Bindable("photoPath")
    val imageCapturedIcon get() = if (photoPath.get() != null) R.drawable.ic_check_circle_green_24dp else R.drawable.ic_error_red_24dp

    @get:Bindable
    val doneButtonColor: Drawable
        get() = ColorDrawable(brandingService.getPrimaryColor())

    @get:Bindable
    val signWithVisible
        get() = !signed

    /**
     * Fires only for a round trip past waypoint 0. It emits the dialog event and marks the
     * question as asked, then returns true so doneClick stops; the next doneClick skips this
     * check.
     */
    private fun checkForBoxCollection(): Boolean {

        val isRoundTrip = picup?.is_round_trip == true

        if (isRoundTrip && waypointIndex > 0) {
            showRoundTripDialogPublishSubject.onNext(0)
            boxCollectedAsked = true
            return true
        }

        return false
    }

    override fun init() {
        // Resets the form with both indices at -1.
        init(-1, -1)
    }

    fun init(contactIndex: Int, waypointIndex: Int) {
        this.contactIndex = contactIndex
        this.waypointIndex = waypointIndex

        //resetting
        boxCollected = false
        boxCollectedAsked = false
        _personName = null
        relationshipSelected.set(1)
        photoPath.set(null)
        signed = false

        notifyChange()

    }

    /**
     * Unlike init, this keeps the indices, the box flags and signed. It resets the form fields and
     * asks the view to clear the pad.
     */
    fun clearDetails() {
        clearSignaturePadPublishSubject.onNext(0)

        _personName = null
        relationshipSelected.set(1)
        photoPath.set(null)

        notifyChange()

    }

    fun takePhotoFromCameraPermission() {
        takePhotoFromCameraPermissionPublishSubject.onNext(0)
    }

    fun imageFound(path: String) {
        photoPath.set(path)
    }

    fun doneClick() {

        // Copied to a local so the smart cast to non-null works on the mutable property.
        val relationshipAdapter = relationshipAdapter
        val relationship = if (relationshipAdapter != null) {
            // The last adapter position is the free-text entry. Its otherText is taken with !!,
            // which throws if it is null.
            if (relationshipSelected.get() == relationshipAdapter.count - 1) {
                relationshipAdapter.otherText!!
            } else {
                relationshipAdapter.textOfSelected(relationshipSelected.get())
            }

        } else {
            null
        }

        // Rules are checked in order and only the first failure is reported, so one message is
        // shown per click.
        val errorSnackbarText = when {
            personName.isNullOrBlank() -> "Please enter a ${if (isCollection) "Sender" else "Recipient"} Name"
            // The labels "Other" and "Please Select Relationship" are treated as no choice.
            relationship.isNullOrBlank() || relationship == "Other" || relationship == "Please Select Relationship" -> "Please select or enter a Relationship"
            signatureBitmap == null -> "Please provide a Signature"
            photoLayoutVisible && photoPath.get() == null -> "Photo verification Required"
            else -> null
        }

        if (errorSnackbarText != null) {
            onErrorSnackbarPublishSubject.onNext(errorSnackbarText)
            return
        }



        // This runs only after validation passes. A round trip past waypoint 0 stops here on the
        // first valid click and goes on to submit on the next.
        if (!boxCollectedAsked && checkForBoxCollection()) {

            return
        }
        // The validation above guarantees a non-blank name and relationship, so these !!
        // assertions hold here.
        val personName = personName!!

        val signatureData = SignatureData(personName, relationship!!, signatureBitmap)

        val totalParcelsForContact = PicupUtils.getTotalParcelsForContact(waypointIndex, contactIndex, picup?.parcels
                ?: emptyList())
        val totalParcelCountForContact = totalParcelsForContact.size

        // The photo file is decoded into a Bitmap synchronously, on the thread that called
        // doneClick.
        val photoAsBitmap = if (photoPath.get() != null) {
            val file = File(photoPath.get())
            MediaStore.Images.Media.getBitmap(appContext.contentResolver, Uri.fromFile(file))
        } else {
            null
        }

        // Waypoint 0 is submitted as a collection and every other waypoint as a delivery.
        if (waypointIndex == 0) {
            //collection
            val scannedParcelCountForContact = localPicupService.getAssignedTrackingParcelCountForCurrentContact(waypointIndex, contactIndex, picup?.parcels
                    ?: emptyList())
            analyticsService.evtSignedParcel("collection")
            // The analytics event is logged even if the counts differ. Example: 3 parcels with
            // only 2 assigned tracking numbers shows the error and nothing is submitted.
            if (scannedParcelCountForContact == totalParcelCountForContact) {
                showLoading()
                picupService.collectParcels(picup?.picupId, totalParcelsForContact, signatureData, this.waypointIndex, this.contactIndex, photoAsBitmap)
            } else {
                onErrorSnackbarPublishSubject.onNext("signing is done but not all contact parcels have assigned tracking numbers")
            }

        } else {
            //delivery
            val scannedParcelCountForContact = localPicupService.getScannedParcelCountForCurrentContact(waypointIndex, contactIndex, picup?.parcels
                    ?: emptyList())
            analyticsService.evtSignedParcel("delivery")
            // Delivery compares scanned parcels, not assigned tracking numbers, with the contact's
            // total.
            if (scannedParcelCountForContact == totalParcelCountForContact) {
                showLoading()
                // boxCollected is only passed to deliveries; collections never send it.
                picupService.deliverParcel(picup?.picupId, totalParcelsForContact, signatureData, boxCollected, this.waypointIndex, this.contactIndex, photoAsBitmap)

            } else {
                onErrorSnackbarPublishSubject.onNext("signing is done but not all delivery parcels have been scanned")
            }
        }

    }

    /**
     * The list is rebuilt on each click, and the dialog opens only when it is non-empty.
     */
    fun successClick() {


        val parcels = successParcelList

        if (parcels.isNotEmpty()) {

            openParcelRefDialogPublishSubject.onNext(parcels)
        }
    }

    fun failedClick() {

        val parcels = failedParcelList
        if (parcels.isNotEmpty()) {
            openParcelRefDialogPublishSubject.onNext(parcels)
        }
    }


}
