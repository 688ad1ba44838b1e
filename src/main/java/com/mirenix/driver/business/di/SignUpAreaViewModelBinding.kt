/*
 * Builds a SignUpAreaViewModel for the DI container by resolving a Context and a BrandingService,
 * then calling the constructor with them in that order; each call yields a new view model.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.SignUpAreaViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a SignUpAreaViewModel from instances resolved in the container.
internal object SignUpAreaViewModelBinding: (NoArgSimpleBindingKodein<Any?>) -> SignUpAreaViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): SignUpAreaViewModel
    {
        val context = receiver.dkodein.Instance(TT(ContextRef()))
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))
        return SignUpAreaViewModel(context, brandingService)
    }

    // Subclassing TypeReference keeps the generic argument readable at runtime for TT.
    private class ContextRef: TypeReference<Context>()
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
