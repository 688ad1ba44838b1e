/*
 * Runs a continuous camera barcode scanner for one waypoint and contact, hands each decoded text
 * to BarcodeViewModel as a tracking number, and turns the view model's requests into dialogs,
 * snackbars, list scrolling, reader pause or resume, and navigation back. onCreateView must read
 * the two indices from the arguments and pass them to viewModel.init before anything else uses the
 * view model. onResume asks for the camera permission and starts the reader only once it is
 * granted, while onPause and onDestroyView pause it. setupListeners connects the view model's
 * subjects to the private dialog and UI methods, and the three "parcel now scanned" dialogs each
 * ask whether to assign the scanned number to a parcel through localPicupService. Each of those
 * dialogs is held in a nullable field, so only one of each kind can be open at a time.
 */
package com.mirenix.driver.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.PicupAssignTrackingNumberInfo
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.databinding.FragmentBarcodeBinding
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.viewModel.BarcodeViewModel
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.PermissionUtils
import de.mateware.snacky.Snacky
import java.util.Arrays
import org.kodein.di.generic.instance

/**
 * Implementing FailureReasonDialogListener lets openFailDialog pass this fragment to
 * FailureReasonUtils, which then reports the chosen failure back through submitFailure.
 */
class BarcodeFragment : BaseMVVMFragment<BarcodeViewModel, WaypointProgressMVVMActivity>(), FailureReasonUtils.FailureReasonDialogListener {

    /**
     * Resolved from the Kodein container through instance() rather than being created here.
     */
    override val viewModel : BarcodeViewModel by instance()

    //region Variables
    private lateinit var scannerView: DecoratedBarcodeView
    /**
     * Frame around the viewfinder whose background is replaced with a flash animation on every
     * non-empty decoded result.
     */
    private lateinit var scannerBorder: FrameLayout

    /**
     * List of parcel references. Scans, failure results and the view model's scroll subject all
     * move it through scrollToPosition.
     */
    private lateinit var parcelRefRecyclerView: RecyclerView

    /**
     * True only while a decoded result is being passed to scanSuccess. A result that arrives while
     * it is set still makes the border blink but is not processed.
     */
    private var processingScan = false

    /**
     * Set as soon as a snackbar is built and cleared only in its onDismissed callback, so at most
     * one snackbar from showSnackbar is visible at a time.
     */
    private var snackBarAlreadyShowing = false

    /**
     * These three fields are non-null while their dialog is open, and each open method returns
     * early when its field is set.
     */
    private var failedParcelScannedDialog: AlertDialog? = null
    private var overridingParcelScannedDialog: AlertDialog? = null
    private var overriddenParcelScannedDialog: AlertDialog? = null
    //endregion

    //region Lifecycle Overriding Methods
    override val screenNameRes: Int = R.string.screen_barcode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding's views are cached in the lateinit fields here, because every later method
        // assumes they are initialised.
        val binding = DataBindingUtil.inflate<FragmentBarcodeBinding>(inflater, R.layout.fragment_barcode, container, false)
        scannerView = binding.barcodeScanner
        scannerBorder = binding.barcodeBorder
        parcelRefRecyclerView = binding.parcelRefList
        parcelRefRecyclerView.layoutManager = LinearLayoutManager(context)

        // The action bar is hidden for the scanner screen, and onDestroyView shows it again.
        val actionBar = (baseActivity)?.supportActionBar
        actionBar?.hide()

        binding.viewModel = viewModel

        // The !! throws if the fragment was created without arguments. createInstance always
        // supplies both keys, and a missing key gives -1.
        val waypointIdNum = arguments!!.getInt("key_waypoint_index", -1)
        val contactIdNum = arguments!!.getInt("key_contact_index", -1)
        viewModel.init(waypointIdNum, contactIdNum)

        return binding.root
    }

    /**
     * The permission check runs on every resume, because onPause pauses the reader and it must be
     * restarted whenever the screen returns.
     */
    override fun onResume() {
        super.onResume()

        val permissions = arrayOf(Manifest.permission.CAMERA)
        val rationalePermissionMessages = arrayOfNulls<String>(1)
        // The array is filled just before requireNoNulls, so the conversion to Array<String>
        // cannot fail here.
        rationalePermissionMessages[0] = PermissionUtils.barcodePermissionRationalMessages(context!!)

        // startReader runs through this lambda, and also from onRequestPermissionsResult once the
        // system reports a grant.
        requestPermission(permissions, rationalePermissionMessages.requireNoNulls(), PermissionUtils.BARCODE_PERMISSION_REQUEST, {
            startReader()
        })
    }

    override fun onPause() {
        // The camera is paused before super.onPause so it is released while the fragment is still
        // in a consistent state.
        stopReader()

        super.onPause()
    }

    override fun onDestroyView() {
        stopReader()

        // The adapter is cleared together with the views that display it. The action bar hidden in
        // onCreateView is restored right after.
        viewModel.clearAdapter()

        val actionBar = (baseActivity)?.supportActionBar
        actionBar?.show()

        super.onDestroyView()
    }

    override fun setupListeners() {
        // Every subscription goes into rxSubs. The driver and picup observers copy the wrapped
        // value into the view model so its scan logic works on current data.
        rxSubs.add(viewModel.driverService.driverChangeObserver.subscribe {
            viewModel.driver = it.wrapped
        })

        rxSubs.add(viewModel.picupService.picupChangeObserver.subscribe {
            viewModel.picup = it.wrapped
        })

        rxSubs.add(viewModel.localPicupService.getLocalPicupChangedObserver().subscribe {
            viewModel.localPicupChanged()
        })

        rxSubs.add(viewModel.openFailedParcelNowScannedDialogPublishSubject.subscribe {
            // Each dialog subject emits a pair of the scanned tracking info and the parcel it
            // matched.
            openFailedParcelNowScannedDialog(it.first, it.second)
        })

        rxSubs.add(viewModel.openOverridingParcelNowScannedDialogPublishSubject.subscribe {
            openOverridingParcelNowScannedDialog(it.first, it.second)
        })

        rxSubs.add(viewModel.openOverriddenParcelNowScannedDialogPublishSubject.subscribe {
            openOverriddenParcelNowScannedDialog(it.first, it.second)
        })

        rxSubs.add(viewModel.showSnackbarPublishSubject.subscribe {
            showSnackbar(it.first, it.second)
        })

        // 0 stops the reader, 1 resumes it
        rxSubs.add(viewModel.readerActionsPublishSubject.subscribe {
            // Values other than 0 and 1 are ignored.
            when {
                it == 0 -> stopReader()
                it == 1 -> resumeReader()
            }
        })

        rxSubs.add(viewModel.openFailDialogPublishSubject.subscribe {
            openFailDialog()
        })

        rxSubs.add(viewModel.openOverrideDialogPublishSubject.subscribe {
            openOverrideDialog(it)
        })

        rxSubs.add(viewModel.scrollToPositionPublishSubject.subscribe {
            scrollToPosition(it)
        })

        rxSubs.add(viewModel.closePublishSubject.subscribe {
            // The view model closes the screen through this subject in the same way a successful
            // final scan does.
            baseActivity?.onBackPressed()
        })
    }
    //endregion

    //region Other Methods
    private fun startReader() {
        // Only QR Code, Code 39 and Code 128 are decoded, so barcodes in any other format produce
        // no callback.
        scannerView.barcodeView.decoderFactory = DefaultDecoderFactory(Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_128))

        // Continuous decoding keeps calling barcodeListener for each result until the view is
        // paused. The empty status text clears the prompt shown under the viewfinder.
        scannerView.decodeContinuous(barcodeListener)
        scannerView.setStatusText("")
        resumeReader()
    }

    private fun resumeReader() {
        scannerView.resume()
    }

    private fun stopReader() {
        scannerView.pause()
    }

    /**
     * Receives every decoded result while the reader is running. It ignores null or empty text,
     * then asks the view model whether the scan finished the job.
     */
    private val barcodeListener = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            if (result != null) {
                if (result.text != null && !result.text.isEmpty()) {
                    scannerBlink()

                    // The decoded text is wrapped with an empty first field before it is passed to
                    // the view model.
                    val tn = PicupAssignTrackingNumberInfo("", result.text)
                    if (!processingScan) {
                        processingScan = true

                        // A true result closes the screen. Otherwise the list scrolls one past the
                        // count of scanned parcels, so with 3 scanned it scrolls to position 4.
                        if (viewModel.scanSuccess(tn)) {
                            baseActivity?.onBackPressed()
                        } else {
                            scrollToPosition(viewModel.getNumberParcelsScanned() + 1)
                        }

                        // The flag is reset synchronously after handling, so the next callback is
                        // processed normally.
                        processingScan = false
                    }
                }
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {}
    }

    private fun showSnackbar(message: String, trackingNumber: String) {
        // The snackbar shows only if none is visible and canShowAlreadyScannedSnackbar allows it
        // for this tracking number.
        if (!snackBarAlreadyShowing && canShowAlreadyScannedSnackbar(trackingNumber)) {
            snackBarAlreadyShowing = true

            val snacky = Snacky.builder()
                    .setActivity(activity)
                    .setText(message)
                    .setDuration(Snackbar.LENGTH_LONG)
                    .setBackgroundColor(ResourcesCompat.getColor(resources, R.color.transparent_red, null))
                    .build()

            snacky.addCallback(object : Snackbar.Callback() {
                override fun onShown(sb: Snackbar) {
                    snackBarAlreadyShowing = true
                }

                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    snackBarAlreadyShowing = false
                }
            })

            snacky.show()
        }
    }

    /**
     * Returns true for a non-empty number that differs from the view model's last scanned one.
     * Otherwise it allows the message only after more than LAST_SCAN_WAIT_TIME ms since
     * lastScannedTime. For example, scanning the same number again after 1500 ms gives false, and
     * after 2500 ms gives true.
     */
    private fun canShowAlreadyScannedSnackbar(trackingNumber: String): Boolean {
        return when {
            !trackingNumber.isEmpty() && trackingNumber != viewModel.lastScannedTrackingNumber -> true
            System.currentTimeMillis() - viewModel.lastScannedTime > LAST_SCAN_WAIT_TIME -> true
            else -> false
        }
    }

    /**
     * The context check skips the call when the fragment is detached, because resources cannot be
     * read without a context. A new drawable is loaded each time, so every scan restarts the
     * animation from its first frame.
     */
    fun scannerBlink() {
        if (context != null) {
            scannerBorder.background = ResourcesCompat.getDrawable(resources, R.drawable.barcode_border_flash, null)
            (scannerBorder.background as AnimationDrawable).start()
        }
    }

    /**
     * Smooth scrolling is used for scans, failure results and the view model's scroll requests
     * alike.
     */
    fun scrollToPosition(position: Int) {
        parcelRefRecyclerView.smoothScrollToPosition(position)
    }
    //endregion

    //region Permissions Callback Method
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PermissionUtils.BARCODE_PERMISSION_REQUEST -> {
                // A single denied entry counts as failure for the whole request.
                val isPermissionFailed = grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED } != null

                if (isPermissionFailed) {
                    // On denial the screen closes first, and the rationale toast appears only if a
                    // context is still available.
                    baseActivity?.onBackPressed()
                    if (context != null) {
                        Toast.makeText(context, PermissionUtils.barcodePermissionRationalMessages(context!!), Toast.LENGTH_SHORT).show()
                    }

                } else {
                    startReader()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    //endregion

    //region Dialog Methods
    private fun openFailedParcelNowScannedDialog(trackingInfo: PicupAssignTrackingNumberInfo, currentParcel: Parcel) {
        // While a dialog of this kind is stored, further requests are ignored so dialogs do not
        // stack. The two button handlers and cancelling the dialog reset the field.
        if (failedParcelScannedDialog == null && context != null) {
            val builder = AlertDialog.Builder(context!!)

            builder.setTitle("Failed Parcel Scanned")
                    .setIcon(R.drawable.ic_error_red_24dp)
                    .setMessage("You have scanned a parcel which you already failed.\nAre you sure this is now a valid scan?")
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        failedParcelScannedDialog = null
                        dialog.dismiss()
                    }.setPositiveButton(R.string.yes) { dialog, _ ->
                        failedParcelScannedDialog = null
                        dialog.dismiss()
                        // Yes assigns the scanned tracking number to the parcel the view model
                        // matched.
                        viewModel.localPicupService.assignParcelTrackingNumber(currentParcel, trackingInfo.tracking_number)
                    }

            builder.setOnCancelListener { failedParcelScannedDialog = null }
            failedParcelScannedDialog = builder.create()
            failedParcelScannedDialog!!.show()

        }
    }

    /**
     * Uses the same single-instance pattern as the failed-parcel dialog, with an extra reset of
     * the override state on confirmation.
     */
    private fun openOverridingParcelNowScannedDialog(trackingInfo: PicupAssignTrackingNumberInfo, currentParcel: Parcel) {
        if (overridingParcelScannedDialog == null && context != null) {
            val builder = AlertDialog.Builder(context!!)

            builder.setTitle("Overriding Parcel Scanned")
                    .setIcon(R.drawable.ic_error_red_24dp)
                    .setMessage("You have scanned a parcel which you are currently trying to override.\nAre you sure this is now a valid scan?")
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        overridingParcelScannedDialog = null
                        dialog.dismiss()
                    }.setPositiveButton(R.string.yes) { dialog, _ ->
                        overridingParcelScannedDialog = null
                        dialog.dismiss()

                        // Override mode is cleared before assigning, so the parcel that was being
                        // overridden takes the scanned number instead.
                        viewModel.parcelIdToBeOverridden = null
                        viewModel.isOverrideModeOn = false
                        viewModel.localPicupService.assignParcelTrackingNumber(currentParcel, trackingInfo.tracking_number)
                    }

            builder.setOnCancelListener { overridingParcelScannedDialog = null }
            overridingParcelScannedDialog = builder.create()
            overridingParcelScannedDialog!!.show()

        }
    }

    /**
     * Keep override only closes the dialog. Assign replaces the overridden number with the scanned
     * one through the same localPicupService call.
     */
    private fun openOverriddenParcelNowScannedDialog(trackingInfo: PicupAssignTrackingNumberInfo, currentParcel: Parcel) {
        if (overriddenParcelScannedDialog == null && context != null) {
            val builder = AlertDialog.Builder(context!!)

            builder.setTitle("Overridden Parcel Scanned")
                    .setIcon(R.drawable.ic_error_red_24dp)
                    .setMessage("You have scanned a parcel which you have already overridden." +
                            "\nDo you want to assign the scanned tracking number or keep the overridden tracking number in place?")
                    .setNegativeButton(R.string.keep_override) { dialog, _ ->
                        overriddenParcelScannedDialog = null
                        dialog.dismiss()
                    }.setPositiveButton(R.string.assign) { dialog, _ ->
                        overriddenParcelScannedDialog = null
                        dialog.dismiss()

                        viewModel.localPicupService.assignParcelTrackingNumber(currentParcel, trackingInfo.tracking_number)
                    }

            builder.setOnCancelListener { overriddenParcelScannedDialog = null }
            overriddenParcelScannedDialog = builder.create()
            overriddenParcelScannedDialog!!.show()

        }
    }

    /**
     * The viewId string and the view model's contractor flag, failure reasons, actions and
     * waypoint index are all handed to FailureReasonUtils, and this fragment is passed as the
     * listener.
     */
    private fun openFailDialog() {
        if (baseActivity != null) {
            val viewId = "failure-reason-parcel"
            FailureReasonUtils.openPicupFailureDialog(baseActivity!!, viewId, viewModel.actingAsContractor, this,
                    viewModel.failureReasonsService.failureReasons.parcelReasons,
                    viewModel.failureReasonsService.failureReasons.actionsList,
                    viewModel.waypointIndex
            )
        }
    }

    override fun submitFailure(failureRequest: PicupFailureRequest) {
        // The view model returns a string command. Null does nothing, "Back" closes the screen,
        // and "Scroll:N" scrolls to N, so "Scroll:5" scrolls to position 5. Any other value shows
        // an error message.
        val failureResult = viewModel.submitFailure(failureRequest)
        when {
            failureResult == null -> {
            }
            failureResult == "Back" -> {
                baseActivity?.onBackPressed()
            }
            failureResult.startsWith("Scroll:") -> {
                // The text after the first colon is parsed with toInt, which throws
                // NumberFormatException if it is not a number.
                scrollToPosition(failureResult.substringAfter(":").toInt())
            }

            else -> showMessage("Cannot fail parcel. Please try again.")
        }
    }

    fun openOverrideDialog(parcelReference: String) {
        if (baseActivity != null) {
            // Inflated with a null parent because the AlertDialog supplies the container through
            // setView.
            val overrideView = LayoutInflater.from(baseActivity!!).inflate(R.layout.dialog_parcel_override, null)

            val builder = AlertDialog.Builder(baseActivity!!).setView(overrideView)
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }

            val dialog = builder.create()
            dialog.show()

            // The buttons are looked up in the inflated view itself, so attaching listeners after
            // show still works. Each button passes the parcel reference to the view model and then
            // dismisses the dialog.
            val cannotScanBtn = overrideView.findViewById<RelativeLayout>(R.id.cannot_scan_btn)
            val overrideScanBtn = overrideView.findViewById<RelativeLayout>(R.id.override_btn)

            cannotScanBtn.setOnClickListener {
                viewModel.cannotScan(parcelReference)
                dialog.dismiss()
            }

            overrideScanBtn.setOnClickListener {
                viewModel.overrideScan(parcelReference)
                dialog.dismiss()
            }
        }
    }
    //endregion

    companion object {
        /**
         * The class's simple name is computed lazily on first access.
         */
        val TAG: String by lazy { BarcodeFragment::class.java.simpleName }
        /**
         * Milliseconds that must pass before the same tracking number can show the already-scanned
         * snackbar again.
         */
        private const val LAST_SCAN_WAIT_TIME = 2000  //2 Seconds

        /**
         * The contact index comes first in the parameter list. Both values are stored under the
         * keys that onCreateView reads.
         */
        fun createInstance(contactIdx: Int, waypointIdx: Int): BarcodeFragment {
            val fragment = BarcodeFragment()
            val b = Bundle()
            b.putInt("key_contact_index", contactIdx)
            b.putInt("key_waypoint_index", waypointIdx)
            fragment.arguments = b

            return fragment
        }
    }
}
