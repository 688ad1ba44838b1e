/*
 * Constructs a TelematicsScanViewModel on each invoke, resolving a PicupService, a RestService and
 * a BrandingService from receiver.dkodein with null tags.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.ui.viewModel.TelematicsScanViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object TelematicsScanViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> TelematicsScanViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): TelematicsScanViewModel {
        val service: PicupService = receiver.dkodein.Instance(TT(object : TypeReference<PicupService>() {}), null)
        val restService: RestService =  receiver.dkodein.Instance(TT(object : TypeReference<RestService>() {}), null)
        // The PicupService held in the local named service is the first argument and RestService
        // the second, following the constructor's parameter order.
        return TelematicsScanViewModel(service, restService, receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
