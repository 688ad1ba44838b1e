/*
 * Creates a WaypointContactsViewModel with six services resolved from the Kodein container. It
 * takes no Context, only services.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.ui.viewModel.WaypointContactsViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Implementing the function type lets the object be used wherever a function from
 * NoArgSimpleBindingKodein to this view model is accepted.
 */
internal object WaypointContactsViewModelFactory :
    (NoArgSimpleBindingKodein<*>) -> WaypointContactsViewModel {
    /**
     * Here the DKodeinAware cast sits on failureReasonsService because it is the first argument.
     * That cast then makes containerBinder.dkodein usable for the other five arguments without
     * repeating it.
     */
    override fun invoke(
        containerBinder: NoArgSimpleBindingKodein<*>,
    ): WaypointContactsViewModel =
        WaypointContactsViewModel(
            failureReasonsService = (containerBinder as DKodeinAware).dkodein.Instance(TT(object : TypeReference<FailureReasonsService>() {})),
            driverService = containerBinder.dkodein.Instance(TT(object : TypeReference<DriverService>() {})),
            picupService = containerBinder.dkodein.Instance(TT(object : TypeReference<PicupService>() {})),
            localPicupService = containerBinder.dkodein.Instance(TT(object : TypeReference<LocalPicupService>() {})),
            analyticsService = containerBinder.dkodein.Instance(TT(object : TypeReference<AnalyticsService>() {})),
            brandingService = containerBinder.dkodein.Instance(TT(object : TypeReference<BrandingService>() {})),
        )
}
