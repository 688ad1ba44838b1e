/*
 * Builds a ProfileViewModel from a Context, DriverService, DriverEarningsService and
 * BrandingService, pulled from the Kodein container when the binding runs.
 */
package com.mirenix.driver.business.di

import android.content.Context
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.ui.viewModel.ProfileViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ProfileViewModelFactory :
    (NoArgSimpleBindingKodein<*>) -> ProfileViewModel {
    /**
     * All four lookups are direct rather than lazy, so the view model receives ready instances,
     * and an unbound type fails here instead of on first use.
     */
    override fun invoke(containerBinder: NoArgSimpleBindingKodein<*>): ProfileViewModel =
        ProfileViewModel(
            appContext = (containerBinder as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {})),
            driverService = containerBinder.dkodein.Instance(TT(object : TypeReference<DriverService>() {})),
            driverEarningsService = containerBinder.dkodein.Instance(TT(object : TypeReference<DriverEarningsService>() {})),
            brandingService = containerBinder.dkodein.Instance(TT(object : TypeReference<BrandingService>() {})),
        )
}
