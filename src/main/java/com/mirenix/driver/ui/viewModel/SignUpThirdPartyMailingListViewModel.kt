/*
 * Handles the sign-up step that asks about a third-party photo and mailing-list consent, binding
 * both to values stored in driverSignUpModel. Radio-group listeners turn the checked button id
 * into the Yes/No state, and the selected...ID methods map the state back to an id. A No answer
 * for the photo clears it. validate() substitutes an empty photo so a Yes answer without a picture
 * produces an error; otherwise it emits on createFireBaseUserPublishSubject.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.widget.RadioGroup
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.mirenix.driver.BR
import com.mirenix.driver.R
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.SignUpService
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.utils.ValidationUtils
import io.reactivex.subjects.PublishSubject

class SignUpThirdPartyMailingListViewModel(appContext: Context, val signUpService: SignUpService, val authService: AuthService, brandingService: BrandingService) : BaseSignUpViewModel(appContext, brandingService) {
    val createFireBaseUserPublishSubject: PublishSubject<Int> = PublishSubject.create<Int>()!!

    override var pipProgress = 5

    /**
     * Must be assigned before the view binds, since every bound property reads it and an unset
     * lateinit throws on access.
     */
    lateinit var driverSignUpModel: DriverSignUpModel

    var hasThirdPartyPhoto = ObservableBoolean(true)

    @get:Bindable
    var thirdPartyPhoto: String?
        get() = driverSignUpModel.thirdPartyPhoto
        set(thirdPartyPhoto) {
            this.driverSignUpModel.thirdPartyPhoto = thirdPartyPhoto
            notifyPropertyChanged(BR.thirdPartyPhoto)
        }

    @get:Bindable
    var mailingList: Boolean
        get() = driverSignUpModel.mailingList
        set(mailingList) {
            this.driverSignUpModel.mailingList = mailingList
            notifyPropertyChanged(BR.mailingList)
        }

    /**
     * Null while the user has answered No or has not touched the photo; a Yes answer with a blank
     * value yields the custom message.
     */
    @get:Bindable("thirdPartyPhoto")
    val thirdPartyPhotoError: String?
        get() = if (hasThirdPartyPhoto.get() && thirdPartyPhoto != null) ValidationUtils.notBlank(thirdPartyPhoto!!, "Please select an Image or take a Picture") else null

    fun selectedThirdPartyPhotoID(): Int = if (hasThirdPartyPhoto.get()) R.id.yes_third_party else R.id.no_third_party

    /**
     * Answering No also drops any chosen photo, so a later validate() passes without one.
     */
    fun thirdPartyPhotoSelect(): RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        hasThirdPartyPhoto.set(checkedId == R.id.yes_third_party)
        if (!hasThirdPartyPhoto.get()) thirdPartyPhoto = null
    }


    fun selectedMailingListID(): Int = if (mailingList) R.id.yes_mailing_list else R.id.no_mailing_list

    fun mailingListSelect(): RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        mailingList = checkedId == R.id.yes_mailing_list
    }


    override fun init() {
    }

    fun validate() {
        hideKeyboardPublishSubject.onNext(0)

        // The setter's notification refreshes the dependent error binding, so no notifyChange() is
        // needed here.
        this.thirdPartyPhoto = this.thirdPartyPhoto ?: ""

        if (thirdPartyPhotoError == null) {
            createFireBaseUserPublishSubject.onNext(0)
        }
    }

    /**
     * Acts as a toggle. With no photo it asks the view to open the picture dialog; otherwise it
     * clears the photo to empty, which counts as missing again under a Yes answer.
     */
    fun onVehiclePhotoFindClick() {
        if (thirdPartyPhoto.isNullOrEmpty()) {
            this.showPictureDialogPublishSubject.onNext("picup_third_party_photo")
        } else {
            this.thirdPartyPhoto = ""
        }
    }


}
