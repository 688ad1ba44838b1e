/*
 * Builds a SignUpIDDriversViewModel for the DI container from a resolved Context and
 * BrandingService, passed positionally in that order; each invoke yields a new view model.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a SignUpIDDriversViewModel from instances resolved in the container.
internal object SignUpIDDriversViewModelBinding: (NoArgSimpleBindingKodein<Any>) -> SignUpIDDriversViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): SignUpIDDriversViewModel
    {
        // Both lookups complete before construction, so a failed lookup means no view model is
        // built.
        val context = receiver.dkodein.Instance(TT(ContextRef()))
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))

        return SignUpIDDriversViewModel(context, brandingService)
    }

    private class ContextRef: TypeReference<Context>()
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
