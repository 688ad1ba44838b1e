/*
 * Builds a SignUpPhoneVehicleViewModel for the DI container: invoke resolves a Context and a
 * BrandingService through dkodein and hands them to the constructor in that order, yielding a new
 * view model per call.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a SignUpPhoneVehicleViewModel from instances resolved in the container.
internal object SignUpPhoneVehicleViewModelBinding: (NoArgSimpleBindingKodein<Any>) -> SignUpPhoneVehicleViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any>): SignUpPhoneVehicleViewModel
    {
        val context = receiver.dkodein.Instance(TT(ContextRef()))
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))

        return SignUpPhoneVehicleViewModel(context, brandingService)
    }

    // Each private Ref pins one dependency type so TT can resolve it despite erasure.
    private class ContextRef: TypeReference<Context>()
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
