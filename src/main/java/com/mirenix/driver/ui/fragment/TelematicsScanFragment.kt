/*
 * Scans QR, Code 39 and Code 128 barcodes with the camera, parses each decoded text as JSON into
 * TelematicsInfo and hands it to the view model. Camera permission is requested on every resume,
 * and once it is granted, startReader sets up the decoder, attaches the continuous callback and
 * resumes the camera. Pausing or destroying the view pauses the camera again. A failed parse
 * clears the view model's info and shows a red snackbar, with a shared flag allowing only one at a
 * time. A denied permission shows a toast and asks again through onResume.
 */
package com.mirenix.driver.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.mirenix.driver.R
import com.mirenix.driver.data.model.TelematicsInfo
import com.mirenix.driver.databinding.FragmentTelematicsScanBinding
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.viewModel.TelematicsScanViewModel
import com.mirenix.driver.utils.PermissionUtils

import de.mateware.snacky.Snacky

import org.kodein.di.generic.instance

class TelematicsScanFragment : BaseMVVMFragment<TelematicsScanViewModel, DashboardMVVMActivity>() {
    companion object {
        val TAG: String by lazy { TelematicsScanFragment::class.java.simpleName }
    }

    override val viewModel: TelematicsScanViewModel by instance()
    override val screenNameRes: Int by lazy { R.string.screen_driver_dashboard }

    private lateinit var scannerBorder: FrameLayout
    private lateinit var scannerView: DecoratedBarcodeView

    /**
     * Set before showing and cleared only when the snackbar is dismissed, so repeated parse
     * failures during continuous decoding don't stack snackbars.
     */
    private var snackBarAlreadyShowing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTelematicsScanBinding>(
                inflater,
                R.layout.fragment_telematics_scan,
                container,
                false
        )
        // These views are lateinit, so startReader, stopReader and scannerBlink rely on
        // onCreateView having run first.
        scannerView = binding.barcodeScanner
        scannerBorder = binding.barcodeBorder
        binding.viewModel = viewModel
        return binding.root
    }

    override fun setupListeners() {}

    override fun onResume() {
        super.onResume()
        // The request code must match the case handled in onRequestPermissionsResult.
        requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                arrayOf(PermissionUtils.barcodePermissionRationalMessages(context!!)),
                PermissionUtils.BARCODE_PERMISSION_REQUEST) {
            // startReader is also reached from onRequestPermissionsResult when the camera request
            // comes back without a denial.
            startReader()
        }
    }

    override fun onPause() {
        stopReader()
        super.onPause()
    }

    override fun onDestroyView() {
        stopReader()
        super.onDestroyView()
    }

    private fun startReader() {
        // Limiting the decoder to these three formats means other barcode types never reach
        // barcodeListener.
        scannerView.barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_128))
        scannerView.decodeContinuous(barcodeListener)
        scannerView.setStatusText("")
        resumeReader()
    }

    private fun resumeReader() {
        scannerView.resume()
    }

    private fun stopReader() {
        // Both onPause and onDestroyView call this, so it can run twice in a row when the view is
        // torn down.
        scannerView.pause()
    }

    private fun showSnackbar(message: String) {
        if (!snackBarAlreadyShowing) {
            snackBarAlreadyShowing = true
            Snacky.builder()
                    .setActivity(activity)
                    .setText(message)
                    .setDuration(Snackbar.LENGTH_LONG)
                    .setBackgroundColor(
                            ResourcesCompat.getColor(
                                    resources,
                                    R.color.transparent_red,
                                    null))
                    .build()
                    .addCallback(object : Snackbar.Callback() {

                        override fun onShown(sb: Snackbar) {
                            snackBarAlreadyShowing = true
                        }

                        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                            snackBarAlreadyShowing = false
                        }
                    })
                    .show()
        }
    }

    /**
     * A new flash drawable is set and started on every successful read. The context check skips
     * this once the fragment is detached, when resources can't be resolved, and the cast requires
     * barcode_border_flash to be an AnimationDrawable.
     */
    fun scannerBlink() {
        if (context != null) {
            scannerBorder.background = ResourcesCompat.getDrawable(resources, R.drawable.barcode_border_flash, null)
            (scannerBorder.background as AnimationDrawable).start()
        }
    }

    private val barcodeListener = object : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult?) {
            result?.let {
                // A null result or empty text is ignored entirely, so there is no blink and the
                // view model keeps its current info.
                if (!TextUtils.isEmpty(it.getText())) {

                    scannerBlink()

                    val gson = Gson()
                    // Any exception from Gson leads to the error snackbar and a null info, so
                    // earlier scan data is not left in place. For example, a plain Code 39 value
                    // such as ABC123 is not a JSON object and is rejected this way.
                    try {
                        viewModel.setTelematicsInfo(gson.fromJson(result.text, TelematicsInfo::class.java))
                    } catch (e: Exception) {
                        showSnackbar("Error Reading Telematics Info")
                        viewModel.setTelematicsInfo(null)
                    }

                }
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PermissionUtils.BARCODE_PERMISSION_REQUEST -> {
                // This picks the first result that isn't granted. An empty grantResults array also
                // yields null here, so it falls through to startReader.
                var error = grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED }
                error?.let {
                    if (context != null)
                        Toast.makeText(context, PermissionUtils.barcodePermissionRationalMessages(context!!), Toast.LENGTH_SHORT).show()
                    // Calling onResume issues the camera request again, so each denial repeats the
                    // toast and the request.
                    onResume()
                } ?: startReader()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
