/*
 * Assembles a PicupNotificationDetailViewModel from six Kodein lookups made through
 * receiver.dkodein: a Context, the notification, driver, location and analytics services, and a
 * BrandingService. Every invoke repeats the lookups and returns a new view model.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.NotificationPicupService
import com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PicupNotificationDetailViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> PicupNotificationDetailViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): PicupNotificationDetailViewModel {
        // Every lookup passes a null tag, so only the untagged binding of each type is matched.
        val context: Context =  receiver.dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
        val notificationPicupService: NotificationPicupService = receiver.dkodein.Instance(TT(object : TypeReference<NotificationPicupService>() {}), null)
        val driverService: DriverService = receiver.dkodein.Instance(TT(object : TypeReference<DriverService>() {}), null)
        val locationService: LocationService = receiver.dkodein.Instance(TT(object : TypeReference<LocationService>() {}), null)
        val analyticsService: AnalyticsService = receiver.dkodein.Instance(TT(object : TypeReference<AnalyticsService>() {}), null)
        // The arguments are positional, so their order must follow the view model constructor;
        // BrandingService is fetched inline as the last one.
        return PicupNotificationDetailViewModel(context, notificationPicupService, driverService, locationService, analyticsService, receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
