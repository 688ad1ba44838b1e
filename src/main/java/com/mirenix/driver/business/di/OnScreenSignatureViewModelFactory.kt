/*
 * Produces an OnScreenSignatureViewModel by resolving a Context and five services from the Kodein
 * container, following the same pattern as the other view model factories here.
 */
package com.mirenix.driver.business.di

import android.content.Context
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * As a Kotlin object with no fields, one shared instance serves as the creation function for every
 * view model it builds.
 */
internal object OnScreenSignatureViewModelFactory :
    (NoArgSimpleBindingKodein<*>) -> OnScreenSignatureViewModel {
    /**
     * The cast on appContext smart-casts containerBinder for the later arguments. If appContext
     * were dropped or moved lower, the remaining dkodein accesses would not compile without
     * another cast.
     */
    override fun invoke(containerBinder: NoArgSimpleBindingKodein<*>): OnScreenSignatureViewModel =
        OnScreenSignatureViewModel(
            appContext = (containerBinder as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {})),
            picupService = containerBinder.dkodein.Instance(TT(object : TypeReference<PicupService>() {})),
            localPicupService = containerBinder.dkodein.Instance(TT(object : TypeReference<LocalPicupService>() {})),
            driverService = containerBinder.dkodein.Instance(TT(object : TypeReference<DriverService>() {})),
            analyticsService = containerBinder.dkodein.Instance(TT(object : TypeReference<AnalyticsService>() {})),
            brandingService = containerBinder.dkodein.Instance(TT(object : TypeReference<BrandingService>() {})),
        )
}
