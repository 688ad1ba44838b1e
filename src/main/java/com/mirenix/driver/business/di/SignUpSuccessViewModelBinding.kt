/*
 * Builds a SignUpSuccessViewModel for the DI container; unlike the other bindings here it needs no
 * Context, resolving only a BrandingService and creating a new view model on each invoke.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a SignUpSuccessViewModel from instances resolved in the container.
internal object SignUpSuccessViewModelBinding: (NoArgSimpleBindingKodein<Any?>) -> SignUpSuccessViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): SignUpSuccessViewModel
    {
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))
        return SignUpSuccessViewModel(brandingService)
    }

    // The TypeReference subclass keeps BrandingService as a runtime type argument for TT.
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
