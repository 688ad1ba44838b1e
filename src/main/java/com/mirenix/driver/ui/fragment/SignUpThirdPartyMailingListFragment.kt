/*
 * Runs the sign-up step where the driver picks a third-party photo and a mailing-list option, then
 * submits the whole sign-up. The DriverSignUpModel passed in the arguments is bound to the view
 * model and fills in as the user goes. When the view model signals account creation, the fragment
 * uploads the ID photo, then the driver's photo, then the vehicle and third-party photos if
 * present. Each upload result arrives on the service's upload observer and starts the next upload;
 * the last one submits the sign-up and opens the success screen. The findingThirdPartyPhoto flag
 * links a picture dialog to the image result that comes back from it.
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
import com.mirenix.driver.business.service.SignUpService
import com.mirenix.driver.business.service.SignUpService.ImageType
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.databinding.FragmentSignUpThirdPartyMailingListBinding
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel
import com.mirenix.driver.utils.PermissionUtils

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers

import org.kodein.di.generic.instance

class SignUpThirdPartyMailingListFragment : BaseSignUpFragment<SignUpThirdPartyMailingListViewModel, SignUpActivity>() {

  override val viewModel: SignUpThirdPartyMailingListViewModel by instance()
  override val screenNameRes: Int = R.string.screen_signup
  /**
   * Set only when the picture dialog opens with the "picup_third_party_photo" key, and cleared
   * once the picked image is stored, so imageFound drops images picked from any other dialog.
   */
  private var findingThirdPartyPhoto = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding: FragmentSignUpThirdPartyMailingListBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_third_party_mailing_list, container, false)

    // The key must match the one newInstance writes.
    val driverSignUpModel: DriverSignUpModel? = this.arguments?.getParcelable("DRIVER_SIGNUP_MODEL")

    // Without a model the fragment shows only a toast and returns no view, so the binding and
    // header below are never set up.
    if (driverSignUpModel == null) {
      Toast.makeText(context, context?.getString(R.string.signup_model_error), Toast.LENGTH_LONG).show()
      return null
    }

    viewModel.driverSignUpModel = driverSignUpModel

    binding.viewModel = viewModel

    binding.signupPips.viewModel = viewModel

    // Checks the radio buttons whose IDs the view model returns, so the groups reflect the choices
    // already held in the model.
    binding.signupThirdPartyGroup.check(viewModel.selectedThirdPartyPhotoID())

    binding.signupMailingListGroup.check(viewModel.selectedMailingListID())

    baseActivity?.setHeader(R.string.sign_up_start)

    return binding.root
  }

  override fun setupListeners() {

    // Submitting shows the loading view before the upload chain starts; it is hidden again on any
    // failed upload, on a failed submit, or after the driver is created.
    rxSubs.add(
        viewModel.createFireBaseUserPublishSubject.subscribe {
          showLoading()
          startImageUpload()
        })

    // Emits (image type, uploaded URL) pairs, and each pair drives the next step in
    // handleImageReturn; observing on the main thread lets the toasts and the fragment transaction
    // run there.
    rxSubs.add(
        viewModel.signUpService.getImageUploadObserver()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(
                { (first, second) -> handleImageReturn(first, second) },
                {
                  // An error ends this subscription, so later uploads in the same session get no
                  // handler here.
                  hideLoading()
                  Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_LONG).show()
                }))

    rxSubs.add(
        viewModel.showPictureDialogPublishSubject.subscribe {
          // Only the third-party key raises the flag; other keys still open the dialog.
          if (it == "picup_third_party_photo") findingThirdPartyPhoto = true
          showPictureDialog(it)
        })
  }

  /**
   * The chain always begins with the ID photo; a null idPhoto or idNumber makes the !! throw.
   */
  private fun startImageUpload() {
    viewModel.signUpService.uploadFile(
        viewModel.driverSignUpModel.idPhoto!!,
        viewModel.driverSignUpModel.idNumber!!,
        ImageType.ID)
  }

  // Uploads the photos one after another, then creates the driver once the last one is done
  private fun handleImageReturn(imageType: ImageType, uploadedUrl: String) {

    // A failed upload stops the chain, so no driver is created without its photo; submit starts
    // the uploads again.
    if (uploadedUrl == SignUpService.UPLOAD_FAILED) {
      hideLoading()
      Toast.makeText(context, "The photos could not be uploaded. Please try again.", Toast.LENGTH_LONG).show()
      return
    }

    when (imageType) {
      ImageType.ID -> {
        viewModel.driverSignUpModel.idPhotoUrl = uploadedUrl

        viewModel.signUpService.uploadFile(
            viewModel.driverSignUpModel.driversPhoto!!,
            viewModel.driverSignUpModel.idNumber!!,
            ImageType.DRIVERS)
      }
      ImageType.DRIVERS -> {
        viewModel.driverSignUpModel.driversPhotoUrl = uploadedUrl

        // For example, with no vehicle photo and a third-party photo set, the order is ID,
        // DRIVERS, THIRD_PARTY, then the driver is created; with neither, creation follows DRIVERS
        // directly.
        when {
          !viewModel.driverSignUpModel.vehiclePhoto.isNullOrEmpty() -> {
            viewModel.signUpService.uploadFile(
                viewModel.driverSignUpModel.vehiclePhoto!!,
                viewModel.driverSignUpModel.idNumber!!,
                ImageType.VEHICLE)
          }
          !viewModel.driverSignUpModel.thirdPartyPhoto.isNullOrEmpty() -> {
            viewModel.signUpService.uploadFile(
                viewModel.driverSignUpModel.thirdPartyPhoto!!,
                viewModel.driverSignUpModel.idNumber!!,
                ImageType.THIRD_PARTY)
          }
          else -> {
            createDriverAndSendEmail()
          }
        }
      }
      ImageType.VEHICLE -> {
        viewModel.driverSignUpModel.vehiclePhotoUrl = uploadedUrl

        when {
          !viewModel.driverSignUpModel.thirdPartyPhoto.isNullOrEmpty() -> {
            viewModel.signUpService.uploadFile(
                viewModel.driverSignUpModel.thirdPartyPhoto!!,
                viewModel.driverSignUpModel.idNumber!!,
                ImageType.THIRD_PARTY)
          }
          else -> {
            createDriverAndSendEmail()
          }
        }
      }
      ImageType.THIRD_PARTY -> {
        viewModel.driverSignUpModel.thirdPartyPhotoUrl = uploadedUrl
        createDriverAndSendEmail()
      }
    }
  }

  private fun createDriverAndSendEmail() {
    // The !! throws if the service returns no observable.
    val createAccountObservable = viewModel.signUpService.sendDriverSignUpEmail(viewModel.driverSignUpModel)!!

    rxSubs.add(
        createAccountObservable
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(
                {
                  hideLoading()
                  // The success screen gets the same model, now holding every uploaded photo URL.
                  showSuccessFragment()
                },
                {
                  hideLoading()
                  Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_LONG).show()
                }))
  }

  private fun showSuccessFragment() {
    // Replaces the content container and adds the step to the back stack, so Back returns to this
    // step.
    fragmentManager
        ?.beginTransaction()
        ?.replace(R.id.content,
            SignUpSuccessFragment.newInstance(viewModel.driverSignUpModel),
            SignUpSuccessFragment.TAG)
        ?.addToBackStack(null)
        ?.commit()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancelled or failed picks are ignored with no message.
    if (resultCode != Activity.RESULT_OK) return

    // A gallery pick carries its URI in the result data; a camera result may not, so imageUri is
    // used instead.
    val imageData: Uri? = data?.data ?: imageUri

    if (imageData != null) {
      imageFound(imageData)
    } else {
      Toast.makeText(context, "There was an error finding the image. Please try again.", Toast.LENGTH_LONG).show()
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    when (requestCode) {
      // The picture code opens the camera and the storage code the gallery, so these codes must match the ones used when the
      // permissions were requested.
      PermissionUtils.PICTURE_PERMISSION_REQUEST -> {
        // Every requested permission must be granted; an empty result array does not pass this
        // check.
        if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
          takePhotoFromCamera()
        } else {
          Toast.makeText(context, PermissionUtils.picturePermissionRationalMessages(context!!), Toast.LENGTH_SHORT)
              .show()
        }
      }
      PermissionUtils.READ_STORAGE_PERMISSION_REQUEST -> {
        if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
          choosePhotoFromGallery()
        } else {
          Toast.makeText(context, PermissionUtils.storagePermissionRationalMessages(context!!), Toast.LENGTH_SHORT)
              .show()
        }
      }
      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  /**
   * Only the third-party photo is handled; the stored value is the path that getPath gives for the
   * URI.
   */
  private fun imageFound(uri: Uri) {
    when {
      findingThirdPartyPhoto -> {
        viewModel.thirdPartyPhoto = getPath(uri)
        findingThirdPartyPhoto = false
      }
    }
  }

  companion object {
    /**
     * Computed once, on first use, from the class's simple name.
     */
    val TAG: String by lazy {
      SignUpThirdPartyMailingListFragment::class.java.simpleName
    }

    /**
     * The model is stored under "DRIVER_SIGNUP_MODEL", the key onCreateView reads.
     */
    fun newInstance(driverSignUpModel: DriverSignUpModel): SignUpThirdPartyMailingListFragment {
      val bundle = Bundle()
      bundle.putParcelable("DRIVER_SIGNUP_MODEL", driverSignUpModel)
      return SignUpThirdPartyMailingListFragment().apply { arguments = bundle }
    }
  }
}
