/*
 * Holds one driver and that driver's earnings, and turns them into display values for data binding
 * on a profile screen. Assigning either property sends a change notification for every bound
 * property, so each getter below reads the current records again. Missing data falls back to a
 * dash placeholder string, zero currency, false or -1. A vehicle update request only goes out
 * through showUpdateVehicleDialogPublishSubject for a subscriber to handle; nothing here changes
 * the driver.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context

import androidx.databinding.Bindable

import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.utils.TextFormatUtils

import io.reactivex.subjects.PublishSubject

class ProfileViewModel (private val appContext: Context,
                        val driverService: DriverService,
                        val driverEarningsService: DriverEarningsService,
                        brandingService: BrandingService): BaseViewModel(brandingService) {

    var driver: Driver? = null
        set(value) {
            field = value
            notifyChange()
        }

    var driverEarnings: DriverEarnings? = null
        set(value) {
            field = value
            notifyChange()
        }

    override fun init() {
    }


    /**
     * Emits the given vehicle string to subscribers, and drops it if no one is subscribed.
     */
    val showUpdateVehicleDialogPublishSubject = PublishSubject.create<String>()
    fun showUpdateVehicleDialog(vehicle: String) {
        showUpdateVehicleDialogPublishSubject.onNext(vehicle)
    }

    /**
     * Resolved from resources on first use and then cached, so appContext is read only once.
     */
    private val placeholder: String by lazy {
        appContext.getString(R.string.dash_placeholder)
    }

    @Bindable
    fun getDriverName() = driver?.name ?: placeholder

    @Bindable
    fun getDriverPhone() = driver?.phone ?: placeholder

    @Bindable
    fun getDriverEmail() = driver?.email ?: placeholder

    @Bindable
    fun getDriverAccount(): String {
        // Both parts must be present. With account "123" and branch "" the placeholder is shown;
        // with "123" and "456" the result is "123, 456".
        if (driver?.account_number.isNullOrEmpty() || driver?.branch_code.isNullOrEmpty()) {
            return placeholder
        }
        return "${driver?.account_number}, ${driver?.branch_code}"
    }

    @Bindable
    fun getShowEarnings(): Boolean = driver?.showEarnings ?: false

    /**
     * The resource id is returned only when the driver's vehicles contain this exact tag;
     * otherwise -1 is returned, which callers must treat as no colour. The three getters below
     * follow the same rule.
     */
    @Bindable
    fun getMotorcycleColor(): Int =
            if (driver?.vehicles?.contains("vehicle-motorcycle")==true)
                R.color.colorPrimary
            else
                -1

    @Bindable
    fun getCarColor(): Int =
            if (driver?.vehicles?.contains("vehicle-car")==true)
                R.color.colorPrimary
            else
                -1

    @Bindable
    fun getSmallVanColor(): Int =
            if (driver?.vehicles?.contains("vehicle-small-van")==true)
                R.color.colorPrimary
            else
                -1

    @Bindable
    fun getLargeVanColor(): Int =
            if (driver?.vehicles?.contains("vehicle-large-van")==true)
                R.color.colorPrimary
            else
                -1


    @Bindable
    fun getProfilePhotoUrl() = driver?.profile_url

    /**
     * A null at any level, whether the earnings, the period or the total, formats as 0.0.
     */
    @Bindable
    fun getEarningsThisWeek(): String = TextFormatUtils.formatCurrency(driverEarnings?.this_week?.total ?: 0.0)

    @Bindable
    fun getEarningsThisMonth(): String = TextFormatUtils.formatCurrency(driverEarnings?.this_month?.total ?: 0.0)

    @Bindable
    fun getEarningsAllTime(): String = TextFormatUtils.formatCurrency(driverEarnings?.all_time?.total ?: 0.0)

}
