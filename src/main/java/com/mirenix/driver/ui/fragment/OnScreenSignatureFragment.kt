/*
 * Collects proof of delivery or collection for one contact at one waypoint: a drawn signature, the
 * signee's relationship and, optionally, a camera photo. createInstance stores the contact and
 * waypoint indices as arguments, and onCreateView reads them back to initialise the view model and
 * fill the relationship spinner. In setupListeners the fragment subscribes to service observables
 * and view-model subjects. Events the view model emits become UI actions here: clearing the pad,
 * dialogs, snackbars and the photo flow. The fragment hands back the signature bitmap, the photo
 * path and the roundtrip answer. The imageUri field links takePhotoFromCamera to onActivityResult.
 */
package com.mirenix.driver.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.gcacace.signaturepad.views.SignaturePad
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.databinding.FragmentOnScreenSignatureBinding
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.adapter.ParcelRefsAdapter
import com.mirenix.driver.ui.adapter.RelationshipOfSigneeArrayAdapter
import com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel
import com.mirenix.driver.utils.PermissionUtils

import de.mateware.snacky.Snacky

import io.reactivex.android.schedulers.AndroidSchedulers

import org.kodein.di.generic.instance

/**
 * Fragment responsible for showing the [SignaturePad] and the relationship spinner for proof of delivery or collection
 */
class OnScreenSignatureFragment : BaseMVVMFragment<OnScreenSignatureViewModel, WaypointProgressMVVMActivity>() {
    /**
     * Supplied by the Kodein `instance()` delegate, not constructed here.
     */
    override val viewModel: OnScreenSignatureViewModel by instance()

    override val screenNameRes = R.string.screen_signature

    /**
     * Content URI created in takePhotoFromCamera for the camera to write into; onActivityResult
     * falls back to it when the result Intent carries no data URI.
     */
    private var imageUri: Uri? = null
    /**
     * lateinit: assigned in onCreateView, so clearSignaturePad and signatureBitmap must only run
     * once the view has been created.
     */
    lateinit var signaturePad: SignaturePad

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding = DataBindingUtil.inflate<FragmentOnScreenSignatureBinding>(
                inflater, R.layout.fragment_on_screen_signature, container, false
        )

        signaturePad = fragmentBinding.signaturePad

        // Gives the layout's binding expressions access to the view model.
        fragmentBinding.viewModel = viewModel

        baseActivity?.showHideBack(true)

        // -1 is returned when a key is absent; `arguments!!` throws if no Bundle was set, so the
        // fragment should be built through createInstance.
        val contactIndex = arguments!!.getInt("key_contact_index", -1)
        val waypointIndex = arguments!!.getInt("key_waypoint_index", -1)

        // Called before setupRelationshipSpinner, which reads viewModel.isCollection.
        viewModel.init(contactIndex, waypointIndex)

        val spinner: Spinner = fragmentBinding.relationshipSpinner

        setupRelationshipSpinner(spinner)

        return fragmentBinding.root
    }

    override fun onDestroyView() {
        // The adapter was built with the fragment's context, so it is dropped here to keep the
        // view model from holding it after the view is gone.
        viewModel.relationshipAdapter = null
        baseActivity?.showHideBack(false)
        super.onDestroyView()
    }

    override fun setupListeners() {
        rxSubs.add(viewModel.driverService.driverChangeObserver.subscribe {
            viewModel.setDriver(it.wrapped)
        })

        // A picup update whose parcels differ from the current picup's closes this screen after
        // hiding the loading indicator. While no picup is stored yet, the update is only saved.
        rxSubs.add(viewModel.picupService.picupChangeObserver.subscribe {
            val picup = viewModel.picup
            if (it.wrapped != null && picup != null && picup.parcels != it.wrapped.parcels) {
                hideLoading()
                baseActivity?.onBackPressed()
            }
            viewModel.picup = it.wrapped
        })

        // Signature upload failures end the loading state and show the error message.
        rxSubs.add(viewModel.picupService.signatureUploadErrorObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    hideLoading()
                    showMessage(error)
                }
        )

        // This and the following subscriptions turn view-model events into actions that need the
        // fragment's views or context.
        rxSubs.add(viewModel.clearSignaturePadPublishSubject.subscribe {
            clearSignaturePad()
        })

        // On each pad change the drawing is read back; an empty pad yields null, so a cleared
        // signature reaches the view model as null.
        rxSubs.add(viewModel.signaturePadChangedPublishSubject.subscribe {
            viewModel.setSignatureBitmap(signatureBitmap())
        })

        rxSubs.add(viewModel.showRoundTripDialogPublishSubject.subscribe {
            showRoundTripDialog()
        })

        rxSubs.add(viewModel.takePhotoFromCameraPermissionPublishSubject.subscribe {
            takePhotoFromCameraPermission()
        })

        rxSubs.add(viewModel.onErrorSnackbarPublishSubject.subscribe {
            onErrorSnackbar(it)
        })

        rxSubs.add(viewModel.openParcelRefDialogPublishSubject.subscribe {
            openParcelRefDialog(it)
        })
    }

    private fun setupRelationshipSpinner(spinner: Spinner) {
        // Labels come from a string-array resource and are copied into a mutable list so that one
        // entry can be replaced.
        val items = resources.getTextArray(R.array.relationships)

        val list = mutableListOf<String>()

        for (item in items) {
            list.add(item.toString())
        }

        // For a collection the second label (index 1) becomes "Sender".
        if (viewModel.isCollection) {
            list[1] = "Sender"
        }

        // Stored on the view model rather than in the fragment; onDestroyView sets it back to
        // null.
        viewModel.relationshipAdapter = RelationshipOfSigneeArrayAdapter(context!!, items = list)

        spinner.adapter = viewModel.relationshipAdapter
    }

    private fun clearSignaturePad() {
        signaturePad.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK continues; a cancelled capture changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // Prefers a URI returned in the Intent, otherwise the one created in takePhotoFromCamera.
        // The local name shadows the field.
        val imageUri = data?.data ?: imageUri
        if (imageUri != null) {
            // If getPath cannot resolve the URI it returns null and imageFound is not called.
            getPath(imageUri)?.let { viewModel.imageFound(it) }
        } else {
            Toast.makeText(context, "There was an error finding the image. Please try again.", Toast.LENGTH_LONG)
                    .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Same request code that takePhotoFromCameraPermission passes. The camera opens only
            // if the result is not empty and no permission in it was denied.
            PermissionUtils.PICTURE_PERMISSION_REQUEST -> {
                if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    takePhotoFromCamera()
                } else {
                    Toast.makeText(context, PermissionUtils.picturePermissionRationalMessages(context!!), Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Resolves a content URI to a file path by reading the MediaStore DATA column of the first
     * row; returns null for a null URI or when the query yields no cursor.
     */
    private fun getPath(uri: Uri?): String? {
        uri ?: return null
        val projection = arrayOf<String>(MediaStore.Images.Media.DATA)
        val cursor = baseActivity?.contentResolver?.query(uri, projection, null, null, null)
        val path = if (cursor != null) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } else {
            null
        }
        // Closed after the value has been read, on both branches.
        cursor?.close()
        return path
    }

    private fun takePhotoFromCameraPermission() {
        // Requests storage and camera together and passes takePhotoFromCamera as the action; the
        // same request code is handled in onRequestPermissionsResult.
        requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                arrayOf(PermissionUtils.picturePermissionRationalMessages(context!!)),
                PermissionUtils.PICTURE_PERMISSION_REQUEST,
                ::takePhotoFromCamera)
    }

    private fun takePhotoFromCamera() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val values = ContentValues()

        // The title joins picup id, waypoint index and contact index, e.g. picupId "P1", waypoint
        // 2, contact 0 gives "P1_2_0"; `picup!!` throws if no picup is set.
        values.put(MediaStore.Images.Media.TITLE, "${viewModel.picup!!.picupId}_${viewModel.waypointIndex}_${viewModel.contactIndex}")

        // Creates a MediaStore entry whose URI is handed to the camera through EXTRA_OUTPUT and
        // kept for onActivityResult.
        imageUri = context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // The result arrives in onActivityResult.
        startActivityForResult(takePictureIntent, OnScreenSignatureViewModel.CAMERA)
    }

    private fun signatureBitmap(): Bitmap? {
        // Returning null for an empty pad lets the view model tell "no signature" apart from a
        // blank bitmap.
        if (signaturePad.isEmpty) {
            return null
        } else {
            return signaturePad.signatureBitmap
        }
    }

    private fun showRoundTripDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
            // setCancelable(false) forces a choice; each button records boxCollected before
            // calling doneClick, so doneClick always sees the answer.
            builder.setTitle(R.string.roundtrip_dialog_title)
                    .setMessage(R.string.roundtrip_dialog_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        viewModel.boxCollected = true
                        viewModel.doneClick()
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        viewModel.boxCollected = false
                        viewModel.doneClick()
                        dialog.dismiss()
                    }

            val dialog: AlertDialog = builder.create()

            dialog.show()
        }
    }

    private fun onErrorSnackbar(error: String) {
        baseActivity?.let { activity ->
            if (context != null) {
                Snacky.builder().setActivity(activity)
                        .setText(error)
                        .setDuration(Snacky.LENGTH_LONG)
                        .setBackgroundColor(ResourcesCompat.getColor(context!!.resources, R.color.transparent_black, null))
                        .build()
                        .show()
            }
        }
    }

    /**
     * Lists the parcels' references in a RecyclerView inside a framework AlertDialog with no
     * buttons.
     */
    fun openParcelRefDialog(parcels: List<Parcel>) {
        context?.let {

            val refsFilterBuilder = android.app.AlertDialog.Builder(it)
            val layoutInflater = LayoutInflater.from(it)
            // Inflated without a parent because the dialog supplies the container through setView.
            val view = layoutInflater.inflate(R.layout.dialog_view_parcel_references, null)
            refsFilterBuilder.setView(view)

            val parcelRefsList = view.findViewById<RecyclerView>(R.id.parcel_ref_list)
            parcelRefsList.layoutManager = LinearLayoutManager(it)
            parcelRefsList.adapter = ParcelRefsAdapter(parcels)
            refsFilterBuilder.create().show()
        }
    }

    companion object {
        /**
         * Computed on first use from the class's simple name.
         */
        val TAG by lazy { OnScreenSignatureFragment::class.java.simpleName }

        /**
         *
         * @param contactIndex is the position of the contact
         * @param waypointIndex is the position of the waypoint
         */
        fun createInstance(contactIndex: Int, waypointIndex: Int): OnScreenSignatureFragment {
            val onScreenSignatureFragment = OnScreenSignatureFragment()

            val bundle = Bundle()

            // These keys must match the ones read in onCreateView.
            bundle.putInt("key_contact_index", contactIndex)
            bundle.putInt("key_waypoint_index", waypointIndex)

            onScreenSignatureFragment.arguments = bundle

            return onScreenSignatureFragment
        }
    }
}
