/*
 * Sends a driver's job actions for the active picup to a REST backend and records which picup is
 * active. syncToPicup sets the current id and active flag, pushes the picup to subscribers, and
 * either starts local tracking or refreshes its parcel data. A contact hand-over runs
 * collectParcels or deliverParcel, then uploadSignatureFile, then optionally
 * uploadPhotoVerifyFile, and ends in finalizeContact's post. Upload problems are reported as
 * strings on two error streams rather than thrown. The unreachable-waypoint and
 * unreachable-contact reports read the picupId that syncToPicup stored, so it must run first.
 */
package com.mirenix.driver.business.service

import android.content.Context
import android.graphics.Bitmap
import androidx.work.WorkManager
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.mirenix.driver.data.command.body.PicupArrivedBody
import com.mirenix.driver.data.command.body.PicupChangeNextWaypointBody
import com.mirenix.driver.data.command.body.PicupFinalizeBody
import com.mirenix.driver.data.command.body.PicupFinalizeContactBody
import com.mirenix.driver.data.command.body.PicupODOReadingBody
import com.mirenix.driver.data.command.body.PicupParcelBody
import com.mirenix.driver.data.command.body.PicupUnreachableContactBody
import com.mirenix.driver.data.command.body.PicupUnreachableWaypointBody
import com.mirenix.driver.data.command.body.RequestBody
import com.mirenix.driver.data.db.PicupDriverDatabase
import com.mirenix.driver.data.model.NullSafeWrapper
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.data.model.Waypoint
import com.mirenix.driver.ui.model.SignatureData
import com.mirenix.driver.utils.FirebaseImageUploadUtils
import com.mirenix.driver.utils.PicupUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream

/**
 * Every posting method reads driverService.driverId with !!, so a driver id must be present before
 * any of them is called, or it throws.
 */
class PicupService(
    val appContext: Context,
    val localPicupService: LocalPicupService,
    val driverService: DriverService,
    val locationService: LocationService,
    val authService: AuthService,
    val restService: RestService,
    val analyticsService: AnalyticsService,
    val db: PicupDriverDatabase
) {

    /*Responsible for maintaining picup active within a job,
      Provides information to other services on if a job is active*/

    //vars
    private val picupChangePublisher: BehaviorSubject<NullSafeWrapper<Picup>>
    /**
     * A PublishSubject does not replay, so only subscribers present when a signature error is
     * emitted receive it.
     */
    private val signatureUploadErrorPublisher: PublishSubject<String> = PublishSubject.create()

    /**
     * hide() gives callers a read-only view, so only this class can emit signature errors.
     */
    val signatureUploadErrorObservable: Observable<String> by lazy {
        signatureUploadErrorPublisher.hide()
    }
    /**
     * Photo-verification images go under this storage root, so they never share a path with
     * signature files even when the file names match.
     */
    private val photoVerifyStorageRef: StorageReference by lazy {
        FirebaseStorage.getInstance().getReference("photo-verification")
    }
    /**
     * Must stay lazy: photoVerifyUploadErrorPublisher is assigned in init, which runs after this
     * line's position, so an eager initializer would read it before it is set.
     */
    val photoVerifyUploadErrorObservable: Observable<String> by lazy {
        photoVerifyUploadErrorPublisher.hide()
    }


    /**
     * Written only by syncToPicup; true exactly when the last synced picup was non-null.
     */
    var isActive: Boolean = false
    private val photoVerifyUploadErrorPublisher: PublishSubject<String>

    /**
     * Set by syncToPicup; unableReachWaypoint and unableReachContact use it with !! instead of
     * taking an id parameter.
     */
    var picupId: String? = null

    var waypointIndexWaitingForFailure: Int = -1

    /**
     * A BehaviorSubject replays the latest wrapper to each new subscriber; a null picup is sent
     * wrapped because RxJava streams cannot carry null.
     */
    val picupChangeObserver: Observable<NullSafeWrapper<Picup>>
        get() = picupChangePublisher.hide()
    //inits
    init {
        picupChangePublisher = BehaviorSubject.create()
        photoVerifyUploadErrorPublisher = PublishSubject.create()
    }

    /**
     * With null, isActive becomes false, subscribers get an empty wrapper, and the local service
     * is left alone. With a picup whose id differs from the local one, local tracking starts
     * fresh; with the same id, only parcels and the bulk flag are re-synced.
     */
    fun syncToPicup(picup: Picup?) {
        this.picupId = picup?.picupId
        isActive = picup != null;
        picupChangePublisher.onNext(
            NullSafeWrapper(picup)
        )
        if (picup != null && picup.picupId != localPicupService.localPicup.picupId) {
            localPicupService.start(picup)
        } else if (picup != null && picup.picupId == localPicupService.localPicup.picupId) {
            localPicupService.syncLocalParcelInfo(picup.parcels, picup.isBulk())
        }
    }

    /**
     * A null or empty picupId makes this a no-op; with a valid id, a null waypointIndex throws at
     * the !!.
     */
    fun changeNextWaypoint(picupId: String?, waypointIndex: Int?) {
        if (!picupId.isNullOrEmpty()) {
            val body: RequestBody = PicupChangeNextWaypointBody(picupId, waypointIndex!!, 0)
            restService.post(
                "picup/change-next-waypoint",
                body,
                driverService.driverId!!,
                locationService.lastKnownLocation
            )
        }
    }


    /**
     * The analytics event fires only when the post was issued, never for a missing id.
     */
    fun setDriverArrivedAtWaypoint(picupId: String?, waypointIndex: Int?) {
        if (!picupId.isNullOrEmpty()) {
            val body: RequestBody = PicupArrivedBody(picupId, waypointIndex!!)
            restService.post(
                "picup/driver-arrive-at-waypoint",
                body,
                driverService.driverId!!,
                locationService.lastKnownLocation
            )

            analyticsService.evtArrivedAtWaypoint()
        }
    }

    /**
     * Shared first step of collection and delivery. Without a signature bitmap it emits an error
     * and stops, so no finalize is posted. Otherwise it queues the signature, then goes to the
     * photo upload or straight to finalizeContact.
     */
    private fun uploadSignatureFile(
        picupId: String?,
        signatureData: SignatureData,
        isCollection: Boolean,
        hasReturnItem: Boolean,
        parcels: List<Parcel> ,
        waypointIndex: Int,
        contactIndex: Int,
        photoVerifyBitmap: Bitmap?
    ) {

        val signatureBitmap = signatureData.signatureBitmap
        if (signatureBitmap != null) {
            val outputStream = ByteArrayOutputStream()
     
            // JPEG quality 4 of 100 keeps the signature bytes small.
            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 4, outputStream)

         
            val uploadFolderName =
                if (isCollection) "mobile-poc/" else "mobile-pod/"

            // For a collection with picupId "P1", waypoint 2, contact 0 the name is
            // "mobile-poc/P1_2_0.jpg". The bytes go to the database with a WorkManager instance
            // and the "picup/set-signature-url" endpoint. The next step does not use any result
            // from this call.
            FirebaseImageUploadUtils.saveSignatureImageToDB(db,
                WorkManager.getInstance(appContext),
                outputStream.toByteArray(),
                uploadFolderName + picupId + "_" + waypointIndex + "_" + contactIndex + ".jpg",
                "picup/set-signature-url",
                picupId,
                waypointIndex,
                contactIndex
            )
            // With a photo, finalizing waits for the photo upload; without one it posts at once
            // with no photoUrl.
            if (photoVerifyBitmap != null) {
                uploadPhotoVerifyFile(
                    picupId,
                    signatureData,
                    isCollection,
                    hasReturnItem,
                    parcels, waypointIndex,
                    contactIndex,
                    photoVerifyBitmap
                )
            } else {
                finalizeContact(
                    picupId,
                    signatureData,
                    isCollection,
                    hasReturnItem,
                    parcels
                )
            }
        } else {
            signatureUploadErrorPublisher.onNext("No Signature Image Found.")
        }
    }

    /**
     * Uploads the photo to Firebase Storage, then fetches its download URL. finalizeContact runs
     * only once both steps succeed, so a failed photo upload leaves the contact unfinalized.
     */
    private fun uploadPhotoVerifyFile(
        picupId: String?, signatureData: SignatureData,
        isCollection: Boolean,
        hasReturnItem: Boolean,
        parcels: List<Parcel>,
        waypointIndex: Int,
        contactIndex: Int,
        photoVerifyBitmap: Bitmap
    ) {

        val outputStream = ByteArrayOutputStream()
        // Photos use quality 20, higher than the signature's 4.
        photoVerifyBitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream)
        val data = outputStream.toByteArray()

        val uploadFolderName =
            if (isCollection) "mobile-poc/" else "mobile-pod/"

        // Uses the same file name pattern as the signature, but under the photo-verification root.
        val imageRef =
            photoVerifyStorageRef.child(uploadFolderName + picupId + "_" + waypointIndex + "_" + contactIndex + ".jpg")
        val uploadTask = imageRef.putBytes(data)
        // A failed upload publishes its message here and fails the chain without asking for the
        // download URL. The listener below then publishes a second message, so one failure can
        // yield two error events.
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    photoVerifyUploadErrorPublisher.onNext(it.message ?: "Error")
                    throw it
                }
            }
            // The download URL from this task becomes the photoUrl sent with the finalize request.
            imageRef.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Runs in the completion listener, after the asynchronous upload, not in the
                // caller's call.
                finalizeContact(
                    picupId,
                    signatureData,
                    isCollection,
                    hasReturnItem,
                    parcels, photoUrl = task.result.toString()
                )
            } else {
                photoVerifyUploadErrorPublisher.onNext("Photo Verification Upload Failed.")
            }
        }

    }

    /**
     * Builds one finalize body whose parcel list lands in the collection slot or the delivery
     * slot, chosen by isCollection. A null or empty picupId posts nothing.
     */
    fun finalizeContact(
        picupId: String?,
        signatureData: SignatureData,
        isCollection: Boolean,
        hasReturnItem: Boolean,
        parcels: List<Parcel>,
        photoUrl: String? = null) {
        if (!picupId.isNullOrEmpty()) {
            var body: RequestBody
            // Parcel bodies come from localPicupService for this picup, so they reflect its local
            // parcel state at finalize time.
            val picupParcels: List<PicupParcelBody> =
                localPicupService.getPicupParcelBodies(picupId, parcels)
            
            // A collection fills the first parcel slot, leaves the second null and always sends
            // false for the return-item flag.
            if (isCollection) {
                body = PicupFinalizeContactBody(
                    picupId,
                    signatureData.name,
                    signatureData.relationship,
                    signatureData.signature_url,
                    picupParcels,
                    null,
                    false,
                    photoUrl
                )
            } else {
                // A delivery fills the second slot instead and passes hasReturnItem through.
                body = PicupFinalizeContactBody(
                    picupId,
                    signatureData.name,
                    signatureData.relationship,
                    signatureData.signature_url,
                    null,
                    picupParcels,
                    hasReturnItem,
                    photoUrl
                )
            }
            
            restService.post(
                "picup/finalize-at-contact",
                body,
                driverService.driverId!!,
                locationService.lastKnownLocation
            )
        }
    }

    /**
     * Collection path: isCollection is true and hasReturnItem is fixed to false.
     */
    fun collectParcels(
        picupId: String?,
        parcels: List<Parcel>,
        signatureData: SignatureData,
        waypointIndex: Int,
        contactIndex: Int,
        photoVerifyBitmap: Bitmap?
    ) {

        uploadSignatureFile(
            picupId,
            signatureData,
            true,
            false,
            parcels,
            waypointIndex,
            contactIndex,
            photoVerifyBitmap
        )
    }

    /**
     * Delivery path: isCollection is false and the caller's hasReturnItem is kept.
     */
    fun deliverParcel(
        picupId: String?,
        parcels: List<Parcel>,
        signatureData: SignatureData,
        hasReturnItem: Boolean,
        waypointIndex: Int,
        contactIndex: Int,
        photoVerifyBitmap: Bitmap?
    ) {

        uploadSignatureFile(
            picupId,
            signatureData,
            false,
            hasReturnItem,
            parcels,
            waypointIndex,
            contactIndex,
            photoVerifyBitmap
        )
    }

    /**
     * Posts only for a non-empty id; no local state changes here.
     */
    fun finalizeAtWaypoint(picupId: String?) {
        if (!picupId.isNullOrEmpty()) {
            val body: RequestBody = PicupFinalizeBody(picupId)

            restService.post(
                "picup/finalize-at-waypoint",
                body,
                driverService.driverId!!,
                locationService.lastKnownLocation
            )
        }
    }

    /**
     * True only if the index is in range and every contact passes
     * PicupUtils.isWaypointContactCompleted. An out-of-range index gives false. Null contacts give
     * true. waypointIndex must be non-negative.
     */
    fun areAllContactsAtWaypointCompleted(
        waypointIndex: Int,
        waypoints: List<Waypoint>,
        isBulk: Boolean,
        parcels: List<Parcel>
    ): Boolean {
        var hasIncompleteAction = false
        if (waypoints.size > waypointIndex) {
            val contacts =
                waypoints[waypointIndex].contacts
            if (contacts != null) {

                for (c in 0..<contacts.size) {
                    // After the first incomplete contact, the remaining checks are skipped. With
                    // three contacts where the second is incomplete, contacts 0 and 1 are checked,
                    // 2 is skipped, and the result is false.
                    if (!hasIncompleteAction) {
                        val isContactCompleted =
                            PicupUtils.isWaypointContactCompleted(
                                waypointIndex,
                                c,
                                contacts[c],
                                isBulk,
                                parcels
                            )
                        hasIncompleteAction = !isContactCompleted
                    }
                }
            }
            return !hasIncompleteAction
        }
        return false
    }

    /**
     * Dispatches by failId; any other id does nothing. A null waypointIndex, or null
     * contactIndexes for the contact case, throws at the !!.
     */
    fun submitPicupFailure(failRequest: PicupFailureRequest) {
        when (failRequest.failId) {
            "failure-reason-contact" -> {
                // toMutableList makes a new list, so the request's own list is passed in a copy.
                unableReachContact(
                    failRequest.waypointIndex!!,
                    failRequest.contactIndexes!!.toMutableList(),
                    failRequest.failure_reason_key,
                    failRequest.failure_action_key
                )
            }

            "failure-reason-waypoint" -> {
                unableReachWaypoint(
                    failRequest.waypointIndex!!,
                    failRequest.failure_reason_key, failRequest.failure_action_key
                )
            }
        }
    }

    /**
     * Reports that the driver was unable to arrive at the given waypoint of the current picup.
     *
     * @param waypointIndex
     * @param failureReasonKey
     * @param failureActionKey
     */
    fun unableReachWaypoint(
        waypointIndex: Int,
        failureReasonKey: String,
        failureActionKey: String
    ) {
        // The analytics event is logged before the body is built, so it is recorded even if the
        // picupId!! below throws.
        analyticsService.evtUnableToReachWaypoint(failureReasonKey)
        val body: RequestBody =
            PicupUnreachableWaypointBody(
                waypointIndex,
                picupId!!,
                failureReasonKey,
                failureActionKey
            )

        restService.post(
            "picup/driver-unable-to-arrive-at-waypoint-v2",
            body,
            driverService.driverId!!,
            locationService.lastKnownLocation
        )
    }

    fun unableReachContact(
        waypointIndex: Int,
        contactIndexes: MutableList<Int>,
        failureReasonKey: String,
        failureActionKey: String
    ) {
        // Same order as unableReachWaypoint: analytics first, then the body, which needs picupId
        // from syncToPicup.
        analyticsService.evtUnableToReachContact(failureReasonKey)
        val body: RequestBody =
            PicupUnreachableContactBody(
                waypointIndex,
                contactIndexes,
                picupId!!,
                failureReasonKey,
                failureActionKey
            )

        restService.post(
            "picup/contact-unreachable-v3",
            body,
            driverService.driverId!!,
            locationService.lastKnownLocation
        )
    }

    /**
     * Takes a non-null picupId and sends the reading as given: no empty check and no parsing of
     * the input string.
     */
    fun setOdoReading(
        picupId: String,
        readingType: PicupODOReadingBody.ReadingType,
        odoReadingInput: String
    ) {
        val body = PicupODOReadingBody(
            picupId,
            readingType,
            odoReadingInput
        )
        restService.post(
            "picup/set-odometer-reading",
            body,
            driverService.driverId!!,
            locationService.lastKnownLocation
        )
    }
}
