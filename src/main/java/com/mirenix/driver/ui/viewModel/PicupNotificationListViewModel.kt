/*
 * Holds list-screen state for offer notifications: assigning driver refreshes all bindings, and
 * isEmpty exposes an ObservableBoolean that starts as true.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.ObservableBoolean
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.NotificationPicupService
import com.mirenix.driver.data.model.Driver

class PicupNotificationListViewModel (
    val driverService: DriverService,
    val notificationPicupService: NotificationPicupService,
    brandingService: BrandingService
) : BaseViewModel(brandingService) {
    var driver: Driver? = null
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Nothing in this class changes it; callers share and update the same returned instance.
     */
    private val isEmpty = ObservableBoolean(true)

    override fun init() {

    }


    fun isEmpty(): ObservableBoolean {
        return isEmpty
    }
}
