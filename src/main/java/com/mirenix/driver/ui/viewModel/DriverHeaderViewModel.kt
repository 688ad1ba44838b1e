/*
 * Backs the driver header with online state, name and photo read from a Driver kept in memory. It
 * turns the online switch into either a checklist request or an online toggle. setDriver and
 * setPicupActive store new state and call notifyChange, so every bound property is read again.
 * Until a driver is set, the name shows a loading text and the driver counts as offline.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.widget.CompoundButton

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Driver

import io.reactivex.subjects.PublishSubject

class DriverHeaderViewModel(private val appContext: Context,
                            val driverService: DriverService,
                            val picupService: PicupService,
                            brandingService: BrandingService) : BaseViewModel(brandingService) {

    private var driver : Driver? = null
    private val picupActive = ObservableBoolean(false)

    val showCheckListPublishSubject = PublishSubject.create<Int>()

    /**
     * Returns the private field itself, so bindings observe the updates made by setPicupActive.
     */
    val isPicupActive: ObservableBoolean
        get() = picupActive

    fun setPicupActive() {
        picupActive.set(picupService.isActive)
        notifyChange()
    }

    val driverOnline: Boolean
        @Bindable get() = driver?.is_online?:false

    val driverOnlineDescrip: String
        @Bindable get() =
            if (driverOnline)
                appContext.getString(R.string.driver_nav_online_msg)
            else
                appContext.getString(R.string.driver_nav_offline_msg)

    val driverPhotoUrl: String?
        @Bindable get() = driver?.profile_url

    val driverName: String
        @Bindable get() = driver?.name ?: appContext.getString(R.string.loading)

    fun setDriver(driver: Driver?){
        this.driver = driver
        notifyChange()
    }

    val driverOnlineChanged = object:CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // Ignore changes that match the driver's current state
            if((!isChecked && driver?.is_online == false)|| isChecked && driver?.is_online == true)
                return

            // Going online needs the checklist unless the driver acts as type 1
            if (isChecked && driver?.acting_as != 1){
                showCheckListPublishSubject.onNext(0)
            }
            else
                setDriverOnlineState(isChecked)
        }
    }

    private fun setDriverOnlineState(isOnline : Boolean) {
        showLoading()
        // Loading is shown before the toggle request, and this class never hides it again.
        driverService.toggleDriverOnline(isOnline)
    }

    override fun init() {
    }
}
