/*
 * Submits a driver sign-up form to the REST backend and uploads the driver's photos to Firebase
 * Storage. Uploads report through a shared PublishSubject instead of returning a value: each
 * uploadFile call later emits one pair of the image type and either the download URL or
 * UPLOAD_FAILED. A PublishSubject does not replay, so a caller must subscribe through
 * getImageUploadObserver before starting an upload to see its outcome.
 */
package com.mirenix.driver.business.service

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.mirenix.driver.data.command.body.DriverSignUpBody
import com.mirenix.driver.data.command.body.DriverSignUpModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File

class SignUpService(
        private val restService: RestService) {

    private val storageRef: StorageReference by lazy {
        FirebaseStorage.getInstance().getReference("drivers-signup")
    }

    /**
     * Only onNext is ever called, so this stream never errors or completes, and failures arrive as
     * ordinary values.
     */
    private val imageUploadPublisher: PublishSubject<Pair<ImageType, String>> by lazy {
        PublishSubject.create<Pair<ImageType, String>>()
    }

    fun getImageUploadObserver(): Observable<Pair<ImageType, String>> {
        // hide() keeps callers from casting back to the subject and pushing their own values.
        return imageUploadPublisher.hide()
    }

    fun sendDriverSignUpEmail(driverSignUpModel: DriverSignUpModel): Observable<String> {
        // Each !! throws NullPointerException before any request is built if that field is null.
        // The vehicle and third-party photo URLs, cold storage and mailing list are passed through
        // even when unset.
        return restService.postObservable("driver/signup",
                DriverSignUpBody(name = driverSignUpModel.name!!,
                        phone = driverSignUpModel.phone!!,
                        email = driverSignUpModel.email!!,
                        password = driverSignUpModel.password!!,
                        area = driverSignUpModel.area!!,
                        suburb = driverSignUpModel.suburb!!,
                        phone_type = driverSignUpModel.phoneType!!,
                        cold_storage = driverSignUpModel.coldStorage,
                        vehicle_types = driverSignUpModel.vehicleTypes!!,
                        vehicle_model = driverSignUpModel.vehicleModels!!,
                        id_number = driverSignUpModel.idNumber!!,
                        id_photo_url = driverSignUpModel.idPhotoUrl!!,
                        driver_photo_url = driverSignUpModel.driversPhotoUrl!!,
                        vehicle_photo_url = driverSignUpModel.vehiclePhotoUrl,
                        third_party_photo_url = driverSignUpModel.thirdPartyPhotoUrl,
                        mailing_list = driverSignUpModel.mailingList
                )
        )
    }

    enum class ImageType {
        ID, DRIVERS, VEHICLE, THIRD_PARTY
    }

    fun uploadFile(path: String, uid: String, type: ImageType) {
        val file = Uri.fromFile(File(path))
        // Each type maps to a fixed file name under the uid folder, so uploading the same type
        // again overwrites the old file. For example, uid "abc" with VEHICLE goes to
        // drivers-signup/abc/vehicle.jpg.
        val ref : StorageReference = when (type) {
            ImageType.ID -> {
                storageRef.child("$uid/id.jpg")
            }
            ImageType.DRIVERS -> {
                storageRef.child("$uid/drivers.jpg")
            }
            ImageType.VEHICLE -> {
                storageRef.child("$uid/vehicle.jpg")
            }
            ImageType.THIRD_PARTY -> {
                storageRef.child("$uid/third_party.jpg")
            }
        }

        // Chains the upload into a download-URL lookup, so the listener below fires once, after
        // both steps finish or one fails.
        ref.putFile(file)
                .continueWithTask { task ->
                    if (!task.isSuccessful && task.exception != null) {
                        // On failure the listener below emits UPLOAD_FAILED ("UploadFailed") in place
                        // of a URL, once, so subscribers must compare against it.
                        throw task.exception!!
                    }
                    ref.downloadUrl
                }.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // String interpolation turns the returned Uri into its string form for
                        // subscribers.
                        val result = "${task.result}"
                        imageUploadPublisher.onNext(Pair(type, result))
                    } else {
                        imageUploadPublisher.onNext(Pair(type, UPLOAD_FAILED))
                    }
                }
    }

    companion object {
        const val UPLOAD_FAILED = "UploadFailed"
    }
}
