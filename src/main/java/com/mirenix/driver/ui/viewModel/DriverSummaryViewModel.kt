/*
 * Backs the driver dashboard by holding the latest Driver and DriverEarnings passed to setDriver
 * and setDriverEarnings, and exposing bindable getters that turn them into flags, messages, a
 * photo URL and formatted totals. While either object is null, the getters fall back to false,
 * null or a placeholder string. The two switch listeners send a request to DriverService only when
 * the new switch state differs from the stored driver, and they show loading first. A later
 * setDriver call with a non-null driver hides loading. Subjects notify the view to open the
 * checklist or to show or hide the activation dialog.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.widget.CompoundButton

import androidx.databinding.Bindable

import com.mirenix.driver.R
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.utils.FlavorUtils
import com.mirenix.driver.utils.TextFormatUtils

import io.reactivex.subjects.PublishSubject

class DriverSummaryViewModel(
        private val appContext: Context,
        val driverService: DriverService,
        val driverEarningsService: DriverEarningsService,
        val locationService: LocationService,
        val authService: AuthService,
        brandingService: BrandingService) : BaseViewModel(brandingService) {

    private var driver: Driver? = null
    private var driverEarnings: DriverEarnings? = null

    val showCheckListPublishSubject = PublishSubject.create<Int>()
    val showHideActivateDriverDialog = PublishSubject.create<Boolean>()


    companion object {
        const val STREET_ZOOM = 16f
    }

    /**
     * A checked switch maps to acting_as 0 and an unchecked one to 1. The service is called only
     * when the stored value differs, or when no driver is loaded yet. For example, if acting_as is
     * 0 and the switch reports checked, nothing happens, so a binding that echoes the current
     * state sends no request.
     */
    val driverActingAsChanged =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked && (driver == null || driver!!.acting_as != 0)) {
                    showLoading()
                    driverService.toggleDriverActingAs(isChecked)

                } else if (!isChecked && (driver == null || driver!!.acting_as != 1)) {
                    showLoading()
                    driverService.toggleDriverActingAs(isChecked)

                }
            }

    /**
     * This acts only when the switch state differs from is_online, or when no driver is loaded.
     * Turning off always goes straight to the service. Turning on goes straight to the service
     * only when acting_as is 1. Otherwise the view is told through showCheckListPublishSubject to
     * show the checklist, and no request is made here.
     */
    val driverOnlineChanged = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked && (driver == null || !driver!!.is_online) ||
            !isChecked && (driver == null || driver!!.is_online)) {

            if (isChecked && driver != null && driver!!.acting_as == 1) {
                setDriverOnlineState(isChecked)
            } else if (isChecked) {
                showCheckListPublishSubject.onNext(0)
            } else {
                setDriverOnlineState(isChecked)
            }
        }
    }

    /**
     * A non-null driver refreshes every bindable and ends loading. A null driver shows loading
     * instead. The activation dialog is hidden only for a non-null driver with is_activated set,
     * and shown in every other case, including null.
     */
    fun setDriver(driver: Driver?) {
        this.driver = driver

        if (driver != null) {
            notifyChange()
            hideLoading()
        } else {
            showLoading()
        }

        if (driver != null && driver.is_activated
        ){
            showHideActivateDriverDialog.onNext(false)
        }else{
            showHideActivateDriverDialog.onNext(true)
        }

    }

    /**
     * notifyChange re-reads every bindable, including the driver ones, not just the earnings
     * getters.
     */
    fun setDriverEarnings(driverEarnings: DriverEarnings?) {
        this.driverEarnings = driverEarnings
        notifyChange()
    }

    @Bindable
    fun getDriverOnline(): Boolean = if (driver != null) driver!!.is_online else false

    /**
     * Only acting_as 0 gives true, so both a null driver and acting_as 1 give false.
     */
    @Bindable
    fun getDriverActingAsPicupDriver(): Boolean = driver != null && driver!!.acting_as == 0

    @Bindable
    fun getShowEarnings(): Boolean = if (driver != null) driver!!.showEarnings else false

    @Bindable
    fun getShowActingAs(): Boolean = if (driver != null) driver!!.showActingAs else false

    @Bindable
    fun getOnlineMessage() = appContext.getString(
            if (driver != null && driver!!.is_online)
                R.string.driver_dash_online_msg
            else
                R.string.driver_dash_offline_msg)

    /**
     * A null driver, or any acting_as value other than 0 or 1, falls through to the not-set
     * message.
     */
    @Bindable
    fun getActingAsMessage() =
            appContext.getString(
                    if (driver != null && driver!!.acting_as == 0)
                        R.string.driver_dash_acting_as_picup_msg
                    else if (driver != null && driver!!.acting_as == 1)
                        R.string.driver_dash_acting_as_contractor_msg
                    else
                        R.string.driver_dash_acting_as_not_set_msg)

    @Bindable
    fun getProfilePhotoUrl(): String? = if (driver != null) driver!!.profile_url else null

    @Bindable
    fun getTotalDistance(): String {
        // A null at any step of the chain gives the placeholder. Otherwise the distance is divided
        // by 1000 and rounded to a whole number, so 12600 becomes "13".
        val distance = driverEarnings?.today?.distance
        return if (distance == null) appContext.getString(R.string.dash_placeholder)
        else String.format("%.0f", distance / 1000.0)
    }

    @Bindable
    fun getTotalEarned(): String {
        // Today's total, or the placeholder if earnings, today or total is null.
        val totalEarned = driverEarnings?.today?.total

        return if (totalEarned == null) appContext.getString(R.string.dash_placeholder)
        else TextFormatUtils.formatCurrency(totalEarned)
    }

    @Bindable
    fun getTotalPicups(): String {
        val picups = driverEarnings?.today?.picupCount
        return if (picups == null) appContext.getString(R.string.dash_placeholder)
        else picups.toString()
    }

    @Bindable
    fun getEarningsAllTime(): String {
        val earningsAllTime = driverEarnings?.all_time?.total
        return if (earningsAllTime == null) appContext.getString(R.string.dash_placeholder)
        else TextFormatUtils.formatCurrency(earningsAllTime)
    }

    @Bindable
    fun getOfflineLogo() = FlavorUtils.getFlavorLogo()

    /**
     * Shared by both branches of the online listener. Loading stays visible until setDriver
     * receives the updated driver.
     */
    private fun setDriverOnlineState(isOnline: Boolean) {
        showLoading()
        driverService.toggleDriverOnline(isOnline)
    }

    override fun init() {

    }
}
