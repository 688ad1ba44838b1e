/*
 * Second step of sign-up, shown by pipProgress 2, where the user picks an area and enters a suburb
 * on a shared DriverSignUpModel. That model is lateinit, so it must be assigned before any getter
 * or the listener runs. The radio group listener stores the selected button's label as the area
 * and shows or hides an info notice. selectedAreaId maps a stored area back to a button id so the
 * selection can be restored. validate hides the keyboard, forces both checks and emits to
 * goToPhoneVehiclePublishSubject only when both pass.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.Bindable
import androidx.databinding.ObservableInt

import com.mirenix.driver.BR
import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.utils.ValidationUtils

import io.reactivex.subjects.PublishSubject

class SignUpAreaViewModel(appContext: Context,
                          brandingService: BrandingService):
        BaseSignUpViewModel(appContext, brandingService) {
    override var pipProgress: Int = 2
    override fun init() {
    }

    /**
     * Starts hidden and is switched by the area listener.
     */
    var areaInfoVisibility = ObservableInt(View.GONE)

    lateinit var driverSignUpModel: DriverSignUpModel

    @Bindable
    fun getArea(): String? = driverSignUpModel.area
    fun setArea(area: String?) {
        this.driverSignUpModel.area = area
        notifyPropertyChanged(BR.area)
    }

    @Bindable
    fun getSuburb(): String? = driverSignUpModel.suburb
    fun setSuburb(suburb: String?) {
        this.driverSignUpModel.suburb = suburb
        notifyPropertyChanged(BR.suburb)
    }

    val goToPhoneVehiclePublishSubject = PublishSubject.create<Int>()
    fun validate() {
        hideKeyboardPublishSubject.onNext(0)
        // Null means untouched and gives no error, so turning it into "" makes a missing choice
        // fail the checks.
        setArea(getArea() ?: "")
        setSuburb(getSuburb() ?: "")
        notifyChange()
        if (getAreaError()==null && getSuburbError()==null){
            goToPhoneVehiclePublishSubject.onNext(0)
        }
    }

    @Bindable("area")
    fun getAreaError(): String? {
        if (getArea() == null)
            return null
        // A null area gives no error; an empty area gives "Please select a City".
        return ValidationUtils.notBlank(getArea()!!, "Please select a City")
    }

    @Bindable("suburb")
    fun getSuburbError(): String? =
         getSuburb()?.let {
            // The suburb must be non-blank, and only then is it passed to the limit check with
            // bounds 6 and 50.
            ValidationUtils.notBlank(getSuburb()!!) ?: ValidationUtils.limit(getSuburb()!!, 6, 50)
        }


    fun areaSelect(): RadioGroup.OnCheckedChangeListener {
        return RadioGroup.OnCheckedChangeListener { group, checkedId ->
            // These areas show an extra info notice
            if (listOf(R.id.signup_area_durban,
                            R.id.signup_area_port_elizabeth,
                            R.id.signup_area_abuja_nigeria).contains(checkedId)) {
                areaInfoVisibility.set(View.VISIBLE)
            } else {
                areaInfoVisibility.set(View.GONE)
            }
            val selectedButton = group.findViewById<View>(checkedId) as RadioButton?
            setArea(selectedButton?.text.toString())
        }
    }

    /**
     * Compares the area with localized strings, so a stored area that equals the Cape Town string
     * gives R.id.signup_cape_town. A null or unmatched area gives -1.
     */
    fun selectedAreaId(): Int =
        when (this.driverSignUpModel.area) {
            this.appContext.getString(R.string.signup_area_cape_town) -> R.id.signup_cape_town
            this.appContext.getString(R.string.signup_area_johannesburg) -> R.id.signup_johannesburg
            this.appContext.getString(R.string.signup_area_durban) -> R.id.signup_area_durban
            this.appContext.getString(R.string.signup_area_port_elizabeth) -> R.id.signup_area_port_elizabeth
            this.appContext.getString(R.string.signup_area_abuja_nigeria) -> R.id.signup_area_abuja_nigeria
            else -> -1
        }
}
