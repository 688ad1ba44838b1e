/*
 * Gives Kodein a constructor function for PicupNotificationListViewModel. Each call resolves a
 * DriverService, a NotificationPicupService and a BrandingService from receiver.dkodein.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.NotificationPicupService
import com.mirenix.driver.ui.viewModel.PicupNotificationListViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PicupNotificationListViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> PicupNotificationListViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): PicupNotificationListViewModel {
        val driverService: DriverService =  receiver.dkodein.Instance(TT(object : TypeReference<DriverService>() {}), null)
        val notificationPicupService: NotificationPicupService = receiver.dkodein.Instance(TT(object : TypeReference<NotificationPicupService>() {}), null)
        // The driver service goes first and the notification service second, matching the
        // constructor's parameter order; BrandingService is resolved inline with a null tag.
        return PicupNotificationListViewModel(driverService, notificationPicupService, receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
