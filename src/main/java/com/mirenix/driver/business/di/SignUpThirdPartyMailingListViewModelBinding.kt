/*
 * Builds a SignUpThirdPartyMailingListViewModel for the DI container from four resolved
 * dependencies: a Context, a SignUpService, an AuthService and a BrandingService. invoke looks
 * each up through dkodein with its own TypeReference token, in the order listed, then passes them
 * positionally to the constructor, creating a new view model per call.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.SignUpService
import com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a SignUpThirdPartyMailingListViewModel from instances resolved in the container.
internal object SignUpThirdPartyMailingListViewModelBinding: (NoArgSimpleBindingKodein<Any?>) -> SignUpThirdPartyMailingListViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): SignUpThirdPartyMailingListViewModel
    {
        val context = receiver.dkodein.Instance(TT(ContextRef()))
        val signUpService = receiver.dkodein.Instance(TT(SignUpServiceRef()))
        val authService = receiver.dkodein.Instance(TT(AuthServiceRef()))
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))

        // Argument order must match the constructor's parameters; all four lookups have already
        // succeeded by this point.
        return SignUpThirdPartyMailingListViewModel(context, signUpService, authService, brandingService)
    }

    private class ContextRef: TypeReference<Context>()
    private class SignUpServiceRef: TypeReference<SignUpService>()
    private class AuthServiceRef: TypeReference<AuthService>()
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
