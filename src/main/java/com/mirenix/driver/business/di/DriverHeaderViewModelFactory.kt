/*
 * Assembles a DriverHeaderViewModel from a Context plus DriverService, PicupService and
 * BrandingService, each fetched from the container's direct retriever when the binding is invoked.
 */
package com.mirenix.driver.business.di

import android.content.Context
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.ui.viewModel.DriverHeaderViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DriverHeaderViewModelFactory :
    (NoArgSimpleBindingKodein<*>) -> DriverHeaderViewModel {
    /**
     * Each anonymous TypeReference subclass keeps its generic argument at runtime, which TT needs
     * to pick the matching binding. A plain type parameter would be erased.
     */
    override fun invoke(containerBinder: NoArgSimpleBindingKodein<*>): DriverHeaderViewModel =
        DriverHeaderViewModel(
            appContext = (containerBinder as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {})),
            driverService = containerBinder.dkodein.Instance(TT(object : TypeReference<DriverService>() {})),
            picupService = containerBinder.dkodein.Instance(TT(object : TypeReference<PicupService>() {})),
            brandingService = containerBinder.dkodein.Instance(TT(object : TypeReference<BrandingService>() {})),
        )
}
