/*
 * Creates a BarcodeViewModel from the Kodein container when the binding runs, resolving a Context
 * and five services with one typed lookup each.
 */
package com.mirenix.driver.business.di

import android.content.Context
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.ui.viewModel.BarcodeViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * This object holds no state, so every invoke call asks the container afresh for all six
 * dependencies.
 */
internal object BarcodeViewModelFactory :
    (NoArgSimpleBindingKodein<*>) -> BarcodeViewModel {
    /**
     * Only the first argument casts the binder to DKodeinAware. Arguments are evaluated in the
     * order written, and the resulting smart cast covers the later dkodein accesses, so reordering
     * the arguments means moving the cast as well.
     */
    override fun invoke(containerBinder: NoArgSimpleBindingKodein<*>): BarcodeViewModel =
        BarcodeViewModel(
            appContext = (containerBinder as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {})),
            picupService = containerBinder.dkodein.Instance(TT(object : TypeReference<PicupService>() {})),
            localPicupService = containerBinder.dkodein.Instance(TT(object : TypeReference<LocalPicupService>() {})),
            driverService = containerBinder.dkodein.Instance(TT(object : TypeReference<DriverService>() {})),
            failureReasonsService = containerBinder.dkodein.Instance(TT(object : TypeReference<FailureReasonsService>() {})),
            brandingService = containerBinder.dkodein.Instance(TT(object : TypeReference<BrandingService>() {})),
        )
}
