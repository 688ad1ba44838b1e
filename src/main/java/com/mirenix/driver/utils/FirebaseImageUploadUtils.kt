/*
 * Keeps captured image bytes in a local table and uploads them to Firebase Storage, sending
 * signature URLs to the backend. saveSignatureImageToDB writes a FirebaseImage row with its ids as
 * a JSON string, then enqueues FirebaseImageUploadWorker once the insert finishes.
 * processImagesForUpload uploads each given row to the folder its urlPath selects and fetches the
 * download URL. Signatures then go to processSignatureUploadSuccess, which posts the URL and
 * either deletes the row or raises its fail count. An optional CountDownLatch is released as each
 * image finishes, so a caller can block until a batch is handled.
 */
package com.mirenix.driver.utils

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.JsonObject
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.command.body.PicupUpdateSignatureUrlBody
import com.mirenix.driver.data.db.PicupDriverDatabase
import com.mirenix.driver.data.db.entity.FirebaseImage
import com.mirenix.driver.data.worker.FirebaseImageUploadWorker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch

/**
 * Signatures go to the "signatures" folder and verification photos to "photo-verification", so a
 * contact's signature and photo, which share a file name, are two objects.
 */
object FirebaseImageUploadUtils {

    private val signatureStorageRef by lazy {
        FirebaseStorage.getInstance().getReference("signatures")
    }

    private val photoVerifyStorageRef by lazy {
        FirebaseStorage.getInstance().getReference("photo-verification")
    }

    /**
     * storagePath becomes the object name, and urlPath later picks both the storage folder and the
     * backend route. picupId, waypointIndex and contactIndex are stored as a JSON string that
     * processSignatureUploadSuccess reads back by the same keys.
     */
    fun saveSignatureImageToDB(db: PicupDriverDatabase, workManager: WorkManager, image: ByteArray,
                               storagePath: String, urlPath: String, picupId: String?, waypointIndex: Int,
                               contactIndex: Int) {
        val params = JsonObject()
        params.addProperty("picup_id", picupId)
        params.addProperty("waypoint_index", waypointIndex)
        params.addProperty("contact_index", contactIndex)

        val firebaseImage = FirebaseImage()
        firebaseImage.image = image
        firebaseImage.storagePath = storagePath
        firebaseImage.urlPath = urlPath
        firebaseImage.params = params.toString()

        // The insert runs on the IO scheduler, and work is enqueued only in its completion
        // callback, so the row exists before an upload job is queued.
        Completable.fromAction {
            db.firebaseImagesDao().insertAll(firebaseImage)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val networkConstraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()

                    val uploadRequest = OneTimeWorkRequest.Builder(FirebaseImageUploadWorker::class.java)
                            .setConstraints(networkConstraints)
                            .build()

                    // Unique work under one fixed name with REPLACE: saving another image while a
                    // job is pending cancels that job and queues a fresh one. The job waits for a
                    // connected network.
                    workManager.enqueueUniqueWork("FIREBASE_IMAGE_UPLOAD_WORK_NAME",
                            ExistingWorkPolicy.REPLACE, uploadRequest)
                }
    }

    fun hasImagesToBeUploaded(db: PicupDriverDatabase): Single<Boolean> {
        return db.firebaseImagesDao().getAllOnce()
            .map { it.isNotEmpty() }
    }

    /**
     * Starts one asynchronous upload per row and returns without waiting, because results arrive
     * on Firebase task listeners. Each outcome path below counts the latch down once for its
     * image, so a latch sized to the list lets a caller await the whole batch.
     */
    fun processImagesForUpload(firebaseImages: List<FirebaseImage>, restService: RestService,
                               db: PicupDriverDatabase, innerCountDownLatch: CountDownLatch? = null) {
        firebaseImages.forEach({ firebaseImage ->

            val storageReference =
                    if (firebaseImage.urlPath == "picup/set-signature-url") {
                        signatureStorageRef.child(firebaseImage.storagePath!!)
                    } else if (firebaseImage.urlPath == "picup/update-contact-verify-url") {
                        photoVerifyStorageRef.child(firebaseImage.storagePath!!)
                    } else {
                        // An unknown route releases this image's count and then throws, which also
                        // ends the loop before any later rows start.
                        innerCountDownLatch?.countDown()
                        throw Throwable("Route not valid") // Route error
                    }

            val uploadTask = storageReference.putBytes(firebaseImage.image!!)

            uploadTask.continueWithTask { task ->
                // A failed upload is raised here, so the listener sees a failed task.
                if (!task.isSuccessful) {
                    task.exception?.let { throw it }
                }
                storageReference.downloadUrl
            }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The result is the object's download URL. The row stays in the table until
                    // that URL is handled, so a failed upload (the outer else) only releases the
                    // latch and leaves the row in place.
                    val imageUrl = task.result.toString()

                    if (firebaseImage.urlPath == "picup/set-signature-url") {
                        processSignatureUploadSuccess(restService, firebaseImage, imageUrl, db,
                                innerCountDownLatch)
                    } else if (firebaseImage.urlPath == "picup/update-contact-verify-url") {
                        // The verification photo URL is not sent anywhere yet, so the row is removed
                        // once the photo is stored, and the latch is released
                        Completable.fromAction { db.firebaseImagesDao().delete(firebaseImage) }
                                .subscribeOn(Schedulers.io())
                                .subscribe({ innerCountDownLatch?.countDown() }, { innerCountDownLatch?.countDown() })
                    } else {
                        innerCountDownLatch?.countDown()
                        throw Throwable("Route not valid")
                    }
                } else {
                    innerCountDownLatch?.countDown()
                }
            }
        })
    }

    private fun processSignatureUploadSuccess(restService: RestService, firebaseImage: FirebaseImage,
                                              imageUrl: String, db: PicupDriverDatabase, innerCountDownLatch: CountDownLatch?) {
        // Reads back the keys written by saveSignatureImageToDB to build the request body around
        // the new URL.
        val json = JSONObject(firebaseImage.params)
        val picupId = json.getString("picup_id")
        val waypointIndex = json.getInt("waypoint_index")
        val contactIndex = json.getInt("contact_index")
        restService.postObservable<String>("picup/set-signature-url",
                PicupUpdateSignatureUrlBody(picupId, imageUrl, waypointIndex,
                        contactIndex))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.io())
                ?.subscribe({
                    // Runs on the IO scheduler because of observeOn, so the DAO delete is off the
                    // main thread.
                    db.firebaseImagesDao().delete(firebaseImage)
                    innerCountDownLatch?.countDown()
                }, {
                    // Network errors leave the DB entry untouched
                    if (it !is SocketTimeoutException && it !is UnknownHostException) {
                        // Counts from the failCount on the row as loaded. A row at 0 is updated to
                        // 1, while a row at 4 reaches 5 and is deleted, so a row is dropped after
                        // five non-network failures.
                        var counter = firebaseImage.failCount
                        counter++
                        if (counter >= 5) {
                            db.firebaseImagesDao().delete(firebaseImage)
                        } else {
                            db.firebaseImagesDao().updateFailCount(firebaseImage.uid, counter)
                        }
                    }
                    // The latch is released so the waiter is not blocked.
                    innerCountDownLatch?.countDown()
                })
    }
}
