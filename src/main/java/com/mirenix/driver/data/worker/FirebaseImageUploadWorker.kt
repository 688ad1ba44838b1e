package com.mirenix.driver.data.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.db.PicupDriverDatabase
import com.mirenix.driver.utils.FirebaseImageUploadUtils

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CountDownLatch

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Uploads every pending image recorded in the local database, and blocks doWork until that batch
 * finishes.
 */
class FirebaseImageUploadWorker(
        context: Context,
        workerParams: WorkerParameters) : Worker(context, workerParams), KodeinAware {

    companion object {

        const val FIREBASE_IMAGE_UPLOAD_WORK_NAME = "FIREBASE_IMAGE_UPLOAD_WORK_NAME"
    }

    private var disposable: Disposable? = null

    override val kodein by kodein(applicationContext)

    private val db: PicupDriverDatabase by instance()
    private val restService: RestService by instance()
    /**
     * Counted down after the upload batch completes, its wait is interrupted, the query fails or
     * the worker is stopped. doWork waits on it before returning.
     */
    private val countDownLatch = CountDownLatch(1)

    /**
     * The query is subscribed on an io thread, so the blocking await below does not stop the
     * emission from arriving.
     */
    override fun doWork(): Result {
        // Find all images to be uploaded
        disposable = db.firebaseImagesDao().getAllOnce()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({ firebaseImages ->
                    // Process uploads
                    val countDownLatch = CountDownLatch(firebaseImages.size)
                    // This inner latch shadows the field and is sized to the image list. Its await
                    // returns once the utility has counted it down once per image, and an empty
                    // list does not block.
                    FirebaseImageUploadUtils.processImagesForUpload(firebaseImages, restService, db, countDownLatch)
                    try {
                        // Wait for image uploads to complete
                        countDownLatch.await()
                        // Releases the outer latch so doWork can return.
                        this.countDownLatch.countDown()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        this.countDownLatch.countDown()
                    }
                }, { e ->
                    // Releases the outer latch so doWork can return when the query fails.
                    e.printStackTrace()
                    this.countDownLatch.countDown()
                })

        // Wait for uploads to complete, then end the worker
        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Reported as success even after an interruption, so WorkManager does not retry the work.
        return Result.success()
    }

    override fun onStopped() {
        // Cancels the database subscription when WorkManager stops the worker.
        disposable?.dispose()
        // Releases the outer latch so doWork can return.
        countDownLatch.countDown()
        super.onStopped()
    }
}
