/*
 * Builds a SignUpStartViewModel for the DI container from a resolved Context and BrandingService;
 * each invoke call performs both lookups and creates a new view model.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.SignUpStartViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a SignUpStartViewModel from instances resolved in the container.
internal object SignUpStartViewModelBinding: (NoArgSimpleBindingKodein<Any?>) -> SignUpStartViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): SignUpStartViewModel
    {
        val context = receiver.dkodein.Instance(TT(ContextRef()))
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))

        // Arguments are positional, so their order must follow the constructor's parameter order,
        // context first.
        return SignUpStartViewModel(context, brandingService)
    }

    private class ContextRef: TypeReference<Context>()
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
