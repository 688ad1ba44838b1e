/*
 * Shows the sign-up step where three photos are picked. It reads a DriverSignUpModel from the
 * fragment arguments, gives it to the bound view model, and later passes the same model to
 * SignUpThirdPartyMailingListFragment. When the view model emits a picture key, a flag records
 * which photo is wanted and showPictureDialog opens. The camera or gallery result comes back
 * through onActivityResult, where imageFound hands the image path to the matching view-model
 * setter and clears that flag. Camera and storage permission results re-run the capture or pick
 * that needed them.
 */
package com.mirenix.driver.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.databinding.FragmentSignUpIdDriversBinding
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel
import com.mirenix.driver.utils.PermissionUtils
import org.kodein.di.generic.instance

class SignUpIDDriversFragment : BaseSignUpFragment<SignUpIDDriversViewModel, SignUpActivity>() {
    /**
     * Resolved from the Kodein container through the instance() delegate rather than created here.
     */
    override val viewModel: SignUpIDDriversViewModel by instance()
    override val screenNameRes = R.string.screen_signup

    /**
     * These flags are set when the view model asks for a picture and cleared when a result or
     * error arrives, so imageFound knows which setter receives the path.
     */
    private var findingIdPhoto = false
    private var findingDriversPhoto = false
    private var findingVehiclePhoto = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSignUpIdDriversBinding>(
            inflater,
            R.layout.fragment_sign_up_id_drivers,
            container,
            false
        )

        // The key must match the one written in newInstance; a missing or absent model leaves the
        // view model without data, so the screen refuses to build.
        arguments?.getParcelable<DriverSignUpModel>("DRIVER_SIGNUP_MODEL")?.let {
            viewModel.driverSignUpModel = it
        } ?: run {
            Toast.makeText(context, context?.getString(R.string.signup_model_error), Toast.LENGTH_LONG).show()
            // Returning null from onCreateView means the fragment has no view, and only the toast
            // is seen.
            return null
        }

        binding.viewModel = viewModel
        binding.signupPips.setViewModel(viewModel)
        // Checks the radio button whose id the view model reports, so the group matches the
        // model's vehicle-photo choice each time the view is created.
        binding.signupVehiclePhotoGroup.check(viewModel.selectedVehiclePhotoID())

        baseActivity?.setHeader(R.string.sign_up_start)

        return binding.root
    }

    override fun setupListeners() {
        rxSubs.add(viewModel.goToThirdPartyMailingListPublishSubject.subscribe {
            goToThirdPartyMailingList()
        })

        rxSubs.add(viewModel.showPictureDialogPublishSubject.subscribe {
            // Remember which photo the picker result belongs to
            when (it) {
                "picup_id_photo" -> findingIdPhoto = true
                "picup_drivers_photo" -> findingDriversPhoto = true
                "picup_vehicle_photo" -> findingVehiclePhoto = true
            }
            // The key is passed on unchanged; a key other than the three above still opens the
            // dialog, but no flag is set, so imageFound later ignores the chosen image.
            showPictureDialog(it)
        })
    }

    private fun goToThirdPartyMailingList() {
        // The `!!` throws if the fragment is not attached. The step is added to the back stack, so
        // pressing back returns to this screen.
        fragmentManager!!.beginTransaction()
            .replace(R.id.content, SignUpThirdPartyMailingListFragment.newInstance(viewModel.driverSignUpModel), SignUpThirdPartyMailingListFragment.TAG)
            .addToBackStack(null)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the result intent carries no data URI, the fragment's stored imageUri is used
        // instead. A non-OK result or no URI at all shows the error toast and clears the finding
        // flags.
        var imageUri: Uri? = data?.data ?: this.imageUri
        if (imageUri == null || !(resultCode == Activity.RESULT_OK)) {
            Toast.makeText(
                context,
                "There was an error finding the image. Please try again.",
                Toast.LENGTH_LONG
            ).show()
            findingIdPhoto = false
            findingDriversPhoto = false
            findingVehiclePhoto = false
        } else {
            // Here imageUri is known to be non-null and the result code is RESULT_OK.
            imageFound(imageUri)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The picture code retries the camera capture and the storage code the gallery pick. Any other code goes to the
        // base class.
        if (requestCode == PermissionUtils.PICTURE_PERMISSION_REQUEST) {
            // An empty grantResults, from an interrupted request, is not treated as granted.
            if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                // All requested permissions were granted, so the camera capture that needed them
                // is started again.
                this.takePhotoFromCamera()
            } else {
                Toast.makeText(
                    context,
                    PermissionUtils.picturePermissionRationalMessages(context!!),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == PermissionUtils.READ_STORAGE_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                // All requested permissions were granted, so the gallery pick is started again.
                this.choosePhotoFromGallery()
            } else {
                Toast.makeText(
                    context,
                    PermissionUtils.storagePermissionRationalMessages(context!!),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Each flag is checked on its own, and getPath turns the URI into the string the setters take.
     * For example, after "picup_vehicle_photo" only setVehiclePhoto runs and findingVehiclePhoto
     * returns to false.
     */
    private fun imageFound(imageUri: Uri) {
        if (findingIdPhoto) {
            viewModel.setIdPhoto(getPath(imageUri))
            findingIdPhoto = false
        }
        if (findingDriversPhoto) {
            viewModel.setDriversPhoto(getPath(imageUri))
            findingDriversPhoto = false
        }
        if (findingVehiclePhoto) {
            viewModel.setVehiclePhoto(getPath(imageUri))
            findingVehiclePhoto = false
        }
    }

    companion object {
        val TAG: String by lazy {
            // Computed once on first use from the class's simple name and used as the transaction
            // tag by callers.
            SignUpIDDriversFragment::class.java.simpleName
        }

        /**
         * Stores the model under the same key that onCreateView reads, which is the only way this
         * fragment receives its model.
         */
        fun newInstance(driverSignUpModel: DriverSignUpModel): SignUpIDDriversFragment {
            val args = Bundle()

            args.putParcelable("DRIVER_SIGNUP_MODEL", driverSignUpModel)

            val fragment = SignUpIDDriversFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
