/*
 * Collects the driver's ID number, ID photo, driver photo and optional vehicle photo into a shared
 * DriverSignUpModel for data binding. Each setter writes into the model and notifies its binding
 * id, and each error getter is bound to that same id, so its message is recomputed on every
 * change. Errors stay null while a field is still null, so untouched fields show nothing. validate
 * replaces nulls with empty strings to reveal missing fields, then emits on
 * goToThirdPartyMailingListPublishSubject only when every error getter returns null.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.widget.RadioGroup
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.mirenix.driver.BR
import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.utils.ValidationUtils
import io.reactivex.subjects.PublishSubject

class SignUpIDDriversViewModel(appContext: Context, brandingService: BrandingService) :
    BaseSignUpViewModel(appContext, brandingService) {

    /**
     * Must be assigned before binding or any accessor runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driverSignUpModel: DriverSignUpModel
    override var pipProgress = 4

    /**
     * validate sends 0 here only after all four checks pass; the value carries no data.
     */
    val goToThirdPartyMailingListPublishSubject = PublishSubject.create<Int>()

    @Bindable
    fun getIdNumber(): String? {
        return driverSignUpModel.idNumber
    }

    fun setIdNumber(value: String?) {
        driverSignUpModel.idNumber = value
        notifyPropertyChanged(BR.idNumber)
    }

    @Bindable
    fun getIdPhoto(): String? {
        return driverSignUpModel.idPhoto
    }

    fun setIdPhoto(value: String?) {
        driverSignUpModel.idPhoto = value
        notifyPropertyChanged(BR.idPhoto)
    }

    @Bindable
    fun getDriversPhoto(): String? {
        return driverSignUpModel.driversPhoto
    }

    fun setDriversPhoto(value: String?) {
        driverSignUpModel.driversPhoto = value
        notifyPropertyChanged(BR.driversPhoto)
    }

    @Bindable
    fun getVehiclePhoto(): String? {
        return driverSignUpModel.vehiclePhoto
    }

    fun setVehiclePhoto(value: String?) {
        driverSignUpModel.vehiclePhoto = value
        notifyPropertyChanged(BR.vehiclePhoto)
    }

    /**
     * Starts true, so the vehicle photo is required until the user picks the no option.
     */
    var hasVehiclePhoto = ObservableBoolean(true)

    @Bindable("idNumber")
    fun getIdNumberError(): String? {
        // A null value means the field was never touched, so no error is shown yet; validate turns
        // null into "" so this check then applies.
        val value = getIdNumber() ?: return null

        // The length check runs only when notBlank returns null, with 13 passed as both bounds.
        return ValidationUtils.notBlank(value) ?: ValidationUtils.limit(value, 13, 13)
    }

    @Bindable("idPhoto")
    fun getIdPhotoError(): String? {
        val value = getIdPhoto() ?: return null

        return ValidationUtils.notBlank(value, "Please select an Image or take a Picture")
    }

    @Bindable("driversPhoto")
    fun getDriversPhotoError(): String? {
        val value = getDriversPhoto() ?: return null

        return ValidationUtils.notBlank(value, "Please select an Image or take a Picture")
    }

    @Bindable("vehiclePhoto")
    fun getVehiclePhotoError(): String? {
        // With no vehicle photo the field is never in error, whatever value it holds.
        if (!hasVehiclePhoto.get()) {
            return null
        }
        val value = getVehiclePhoto() ?: return null

        return ValidationUtils.notBlank(value, "Please select an Image or take a Picture")
    }

    override fun init() {}

    /**
     * Gives the radio group its checked button from the current flag.
     */
    fun selectedVehiclePhotoID(): Int {
        return if (hasVehiclePhoto.get()) {
            R.id.yes
        } else {
            R.id.no
        }
    }

    fun vehiclePhotoSelect(): RadioGroup.OnCheckedChangeListener {
        return object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
                // Any id other than R.id.yes, including -1 when the group is cleared, counts as
                // no.
                hasVehiclePhoto.set(i == R.id.yes)

                if (!hasVehiclePhoto.get()) {
                    // Drops an earlier photo so it is not kept once the user says there is none.
                    setVehiclePhoto(null)
                }
            }
        }
    }

    fun validate() {
        hideKeyboardPublishSubject.onNext(0)
        // Turning null into "" makes each error getter evaluate instead of returning null early.
        setIdNumber(getIdNumber() ?: "")
        setIdPhoto(getIdPhoto() ?: "")
        setDriversPhoto(getDriversPhoto() ?: "")
        // Runs even when hasVehiclePhoto is false; that is harmless because getVehiclePhotoError
        // returns null first.
        setVehiclePhoto(getVehiclePhoto() ?: "")

        if (getIdNumberError() == null
            && getIdPhotoError() == null
            && getDriversPhotoError() == null
            && getVehiclePhotoError() == null
        ) {
            goToThirdPartyMailingListPublishSubject.onNext(0)
        }
    }

    /**
     * Works as a toggle: an empty or null photo opens the picture dialog with this tag, and a set
     * photo is cleared to "", which then shows the blank-photo error because "" is not null.
     */
    fun onIdPhotoFindClick() {
        val photo = getIdPhoto()
        if (photo == null || photo.isEmpty()) {
            showPictureDialogPublishSubject.onNext("picup_id_photo")
        } else {
            setIdPhoto("")
        }
    }

    fun onDriversPhotoFindClick() {
        val photo = getDriversPhoto()
        if (photo == null || photo.isEmpty()) {
            showPictureDialogPublishSubject.onNext("picup_drivers_photo")
        } else {
            setDriversPhoto("")
        }
    }

    fun onVehiclePhotoFindClick() {
        val photo = getVehiclePhoto()
        if (photo == null || photo.isEmpty()) {
            showPictureDialogPublishSubject.onNext("picup_vehicle_photo")
        } else {
            setVehiclePhoto("")
        }
    }
}
