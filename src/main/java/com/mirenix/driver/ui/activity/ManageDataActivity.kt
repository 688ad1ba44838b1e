/*
 * Shows a screen that reports pending signature images and upload work, and lets the user sync
 * those images, reset the upload worker or clear all app data. onCreate binds a
 * ManageDataViewModel and observes the unique work named FIREBASE_IMAGE_UPLOAD_WORK_NAME, while
 * onResume subscribes to the stored FirebaseImage rows. Each observer rebuilds its own debug
 * string, calls notifyChange, and hides the loading dialog once the other observer's string is
 * non-empty. onPause drops the image subscription, and onResume creates it again.
 */
package com.mirenix.driver.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mirenix.driver.R
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.db.PicupDriverDatabase
import com.mirenix.driver.data.db.entity.FirebaseImage
import com.mirenix.driver.data.worker.FirebaseImageUploadWorker
import com.mirenix.driver.databinding.ActivityManageDataBinding
import com.mirenix.driver.ui.fragment.ProgressDialogFragment
import com.mirenix.driver.utils.FirebaseImageUploadUtils
import com.mirenix.driver.utils.FlavorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ManageDataActivity : AppCompatActivity(), KodeinAware {

    override val kodein by closestKodein()

    //region Services
    private val db: PicupDriverDatabase by instance()
    private val restService: RestService by instance()
    //endregion

    private var dialog: ProgressDialogFragment? = null
    /**
     * Resolved on first use, which is the ViewModel construction in onCreate.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(this) }
    private var syncDisposable: Disposable? = null
    /**
     * Assigned in every onResume and disposed in onPause, so each onPause relies on a preceding
     * onResume having set it.
     */
    private lateinit var firebaseImagesDisposable: Disposable
    private lateinit var viewModel: ManageDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up data binding
        val binding: ActivityManageDataBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_manage_data)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        setTitle("Manage App Data")
        // The view model receives the value syncDisposable holds at this moment, which is null;
        // later assignments inside the view model change only the view model's own field.
        viewModel = ManageDataViewModel(applicationContext, syncDisposable, db, restService, workManager)
        binding.viewModel = viewModel

        // By default loading should show until we know debug information on firebase and debug information on work
        showLoading()

        // Write the workers to screen
        workManager.getWorkInfosForUniqueWorkLiveData("FIREBASE_IMAGE_UPLOAD_WORK_NAME").observe(this, Observer { workInfoList ->
            viewModel.debugWorkInfoString = if(workInfoList.isEmpty()) "No Jobs" else ""
            // Produces one line per WorkInfo state, for example "ENQUEUED\nSUCCEEDED\n" for two
            // requests, followed by three newlines; an empty list gives "No Jobs" followed by the
            // same newlines.
            for (workInfo in workInfoList) {
                viewModel.debugWorkInfoString += workInfo.state.name + "\n"
            }
            viewModel.debugWorkInfoString += "\n\n\n"
            // notifyChange makes the layout re-read every @Bindable getter, not just the text that
            // changed.
            viewModel.notifyChange()
            // Once the images string is populated
            if(viewModel.debugImagesString != ""){
                hideLoading()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Fetch firebase images
        firebaseImagesDisposable = db.firebaseImagesDao()
            .getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { firebaseImages ->
                viewModel.firebaseImages = firebaseImages
                // Reset on each emission so that a repeated emission does not append to the
                // previous list of paths.
                viewModel.debugImagesString = ""
                for (firebaseImage in firebaseImages) {
                    viewModel.debugImagesString += firebaseImage.storagePath + "\n"
                }
                viewModel.debugImagesString += "\n\n\n"
                // The refresh also re-evaluates the button states, because they are all derived
                // from firebaseImages.
                viewModel.notifyChange()
                // Once the work string is populated
                if(viewModel.debugWorkInfoString != ""){
                    hideLoading()
                }
            }
    }

    class ManageDataViewModel(
        val applicationContext: Context,
        var syncDisposable: Disposable?,
        val db: PicupDriverDatabase,
        val restService: RestService,
        val workManager: WorkManager,
        var firebaseImages: List<FirebaseImage> = listOf(),
        var debugWorkInfoString: String = "",
        var debugImagesString: String = "")
        : BaseObservable() {

        /**
         * Wipes all of the app's data, including the database; clearDataEnabled is true only when
         * firebaseImages is empty.
         */
        fun onClearDataClick() {
            (applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        }

        fun onSyncPODsClick() {
            // Disposing the previous subscription first means a repeated tap cancels a read that
            // is still pending instead of starting a second upload pass alongside it.
            syncDisposable?.dispose()
            syncDisposable = null
            syncDisposable = db.firebaseImagesDao()
                .getAllOnce()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { firebaseImages ->
                    FirebaseImageUploadUtils.processImagesForUpload(firebaseImages, restService, db)
                }
        }

        fun onResetWorkersClick() {
            // Prune finished work
            workManager.pruneWork()
            // Create the request
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val imageUploadWorkerRequest = OneTimeWorkRequest.Builder(FirebaseImageUploadWorker::class.java)
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any work already queued under the same unique name, leaving a single
            // pending request; the CONNECTED constraint holds it until a network is available.
            workManager.enqueueUniqueWork("FIREBASE_IMAGE_UPLOAD_WORK_NAME", ExistingWorkPolicy.REPLACE, imageUploadWorkerRequest)
        }

        @get:Bindable
        val imageUploadInfo : String
            get() {
                // The message depends only on whether any FirebaseImage rows remain; trim strips
                // only leading and trailing newline characters.
                return ("" +if(firebaseImages.isEmpty()) {
                    "There are no POC/POD signatures to be uploaded.\n\n" +
                            "You can safely clear your data."
                }
                else {
                    "There are still POC/POD signatures to be uploaded.\n\n" +
                            "Please make sure your are connected to a network and try syncing the signatures.\n\n" +
                            "Once the signatures are uploaded you may clear your data."
                }).trim('\n')
            }

        @get:Bindable
        val clearDataEnabled : Boolean
            get() {return firebaseImages.isEmpty()}

        @get:Bindable
        val syncEnabled : Boolean
            get() {return firebaseImages.isNotEmpty()}

        /**
         * An enabled button is drawn fully opaque and a disabled one at 0.3 alpha; for example,
         * with three pending images syncButtonAlpha is 1.0 and clearDataButtonAlpha is 0.3.
         */
        @get:Bindable
        val syncButtonAlpha : Float
            get() {return if (syncEnabled) 1.0f else 0.3f}

        @get:Bindable
        val clearDataButtonAlpha : Float
            get() {return if (clearDataEnabled) 1.0f else 0.3f}

        @get:Bindable
        val logo : Int
            get() {
                return FlavorUtils.getFlavorLogo()
            }

        @get:Bindable
        val resetWorkersVisible : Boolean
            get() {
                return false
            }
    }

    override fun onPause() {
        syncDisposable?.dispose()
        syncDisposable = null
        // Disposed here and subscribed again in onResume, so the image list is observed only while
        // the screen is in the foreground.
        firebaseImagesDisposable.dispose()
        super.onPause()
    }

    override fun onDestroy() {
        // The sync subscription lives on the view model and is disposed only here, so a sync read
        // started before a pause can still complete while the activity is paused.
        viewModel.syncDisposable?.dispose()
        viewModel.syncDisposable = null
        super.onDestroy()
    }

    fun showLoading(){
        // Exceptions from showing or dismissing the dialog, such as a fragment transaction
        // attempted after the state was saved, are swallowed here and in hideLoading.
        try{
            // Any existing dialog is dismissed and replaced, so the activity tracks only one
            // progress dialog at a time.
            dialog = if(dialog == null) ProgressDialogFragment() else {
                dialog!!.dismiss()
                ProgressDialogFragment()
            }
            dialog!!.show(supportFragmentManager, null)
        }
        catch (ignored: Throwable){}
    }
    fun hideLoading(){
        try {
            // The safe call makes hideLoading a no-op when no dialog is showing, so the two
            // observers may each call it.
            dialog?.dismiss()
            dialog = null
        } catch (ignored: Throwable){}
    }
}
