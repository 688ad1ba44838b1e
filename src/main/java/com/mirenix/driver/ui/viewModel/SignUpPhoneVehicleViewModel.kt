/*
 * Collects the phone type, cold storage flag, vehicle types and vehicle models into a shared
 * DriverSignUpModel for data binding. Scalar fields follow a setter-notifies-binding pattern. The
 * vehicle-type list is exposed as four boolean flags, each mapping one fixed string in the list.
 * Error getters are bound to their fields' ids so they refresh on change. validate fills null
 * fields, forces a full binding refresh, and emits on goToIDDriversPublishSubject only when every
 * error getter returns null.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.widget.RadioGroup
import androidx.databinding.Bindable
import com.mirenix.driver.BR
import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.utils.ValidationUtils
import io.reactivex.subjects.PublishSubject

class SignUpPhoneVehicleViewModel(appContext: Context, brandingService: BrandingService) :
    BaseSignUpViewModel(appContext, brandingService) {

    /**
     * Must be assigned before binding or any accessor runs, or a read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driverSignUpModel: DriverSignUpModel
    override var pipProgress = 3

    /**
     * validate sends 0 here only when all three checks pass; the value carries no data.
     */
    val goToIDDriversPublishSubject = PublishSubject.create<Int>()

    @Bindable
    fun getPhoneType(): String? {
        return driverSignUpModel.phoneType
    }

    fun setPhoneType(value: String?) {
        driverSignUpModel.phoneType = value
        notifyPropertyChanged(BR.phoneType)
    }

    @Bindable
    fun getColdStorage(): Boolean {
        return driverSignUpModel.coldStorage
    }

    fun setColdStorage(value: Boolean) {
        driverSignUpModel.coldStorage = value
        notifyPropertyChanged(BR.coldStorage)
    }

    /**
     * Not bindable and its setter does not notify. UI changes to the list arrive through the four
     * vehicle flags, whose setters each notify their own id.
     */
    fun getVehicleTypes(): ArrayList<String>? {
        return driverSignUpModel.vehicleTypes
    }

    fun setVehicleTypes(value: ArrayList<String>?) {
        driverSignUpModel.vehicleTypes = value
    }

    @Bindable
    fun getVehicleModels(): String? {
        return driverSignUpModel.vehicleModels
    }

    fun setVehicleModels(value: String?) {
        driverSignUpModel.vehicleModels = value
        notifyPropertyChanged(BR.vehicleModels)
    }

    override fun init() {}

    /**
     * Gives the radio group its checked button from the stored cold storage value.
     */
    fun selectedStorageId(): Int {
        return if (getColdStorage()) {
            R.id.yes
        } else {
            R.id.no
        }
    }

    fun coldStorageSelect(): RadioGroup.OnCheckedChangeListener {
        return object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
                // Any id other than R.id.yes, including -1 on clear, stores false.
                setColdStorage(i == R.id.yes)
            }
        }
    }

    @Bindable
    fun getVehicleMC(): Boolean {
        // Reading a flag creates an empty list when none exists, so even a binding read changes
        // the model from null to empty.
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        return getVehicleTypes()!!.contains("vehicle-motorcycle")
    }

    /**
     * Adds the string only when absent, so the list holds at most one copy. For example,
     * setVehicleMC(true) twice leaves ["vehicle-motorcycle"], and setVehicleMC(false) then leaves
     * [].
     */
    fun setVehicleMC(selected: Boolean) {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        if (selected) {
            if (!getVehicleTypes()!!.contains("vehicle-motorcycle")) {
                getVehicleTypes()!!.add("vehicle-motorcycle")
            }
        } else {
            getVehicleTypes()!!.remove("vehicle-motorcycle")
        }
        notifyPropertyChanged(BR.vehicleMC)
    }

    @Bindable
    fun getVehicleCar(): Boolean {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        return getVehicleTypes()!!.contains("vehicle-car")
    }

    fun setVehicleCar(selected: Boolean) {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        if (selected) {
            if (!getVehicleTypes()!!.contains("vehicle-car")) {
                getVehicleTypes()!!.add("vehicle-car")
            }
        } else {
            getVehicleTypes()!!.remove("vehicle-car")
        }
        notifyPropertyChanged(BR.vehicleCar)
    }

    @Bindable
    fun getVehicleSmallVan(): Boolean {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        return getVehicleTypes()!!.contains("vehicle-small-van")
    }

    fun setVehicleSmallVan(selected: Boolean) {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        if (selected) {
            if (!getVehicleTypes()!!.contains("vehicle-small-van")) {
                getVehicleTypes()!!.add("vehicle-small-van")
            }
        } else {
            getVehicleTypes()!!.remove("vehicle-small-van")
        }
        notifyPropertyChanged(BR.vehicleSmallVan)
    }

    @Bindable
    fun getVehicleLargeVan(): Boolean {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        return getVehicleTypes()!!.contains("vehicle-large-van")
    }

    fun setVehicleLargeVan(selected: Boolean) {
        if (getVehicleTypes() == null){
            setVehicleTypes(ArrayList())
        }
        if (selected) {
            if (!getVehicleTypes()!!.contains("vehicle-large-van")) {
                getVehicleTypes()!!.add("vehicle-large-van")
            }
        } else {
            getVehicleTypes()!!.remove("vehicle-large-van")
        }
        notifyPropertyChanged(BR.vehicleLargeVan)
    }

    @Bindable("phoneType")
    fun getPhoneTypeError(): String? {
        val value = getPhoneType() ?: return null

        // The length check, with bounds 6 and 50, runs only when notBlank returns null.
        return ValidationUtils.notBlank(value) ?: ValidationUtils.limit(value, 6, 50)
    }

    /**
     * Bound to all four flags so the message refreshes on any checkbox change. A null list gives
     * no error, but once any flag getter has created an empty list, the message appears.
     */
    @Bindable("vehicleMC", "vehicleCar", "vehicleSmallVan", "vehicleLargeVan")
    fun getVehicleTypesError(): String? {
        val value = getVehicleTypes() ?: return null

        if (value.size < 1) {
            return "Please select at least one Vehicle Type"
        }
        return null
    }

    @Bindable("vehicleModels")
    fun getVehicleModelsError(): String? {
        val value = getVehicleModels() ?: return null

        // Same rule as the phone type: blank check first, then the 6 to 50 limit.
        return ValidationUtils.notBlank(value) ?: ValidationUtils.limit(value, 6, 50)
    }

    fun validate() {
        hideKeyboardPublishSubject.onNext(0)
        setPhoneType(getPhoneType() ?: "")
        // Guarantees a non-null list, so an empty selection yields the vehicle-type error instead
        // of null.
        setVehicleTypes(getVehicleTypes() ?: ArrayList())
        setVehicleModels(getVehicleModels() ?: "")
        // Needed because setVehicleTypes does not notify; a full refresh makes the vehicle-type
        // error and flags redraw.
        notifyChange()
        if (getPhoneTypeError() == null
            && getVehicleTypesError() == null
            && getVehicleModelsError() == null
        ) {
            goToIDDriversPublishSubject.onNext(0)
        }
    }
}
