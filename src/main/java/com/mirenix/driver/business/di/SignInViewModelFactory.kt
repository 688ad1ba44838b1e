/*
 * Produces a SignInViewModel for Kodein, pulling an AuthService, an AnalyticsService and a
 * BrandingService out of receiver.dkodein each time the object is invoked.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.SignInViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SignInViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> SignInViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): SignInViewModel {
        val authService: AuthService =  receiver.dkodein.Instance(TT(object : TypeReference<AuthService>() {}), null)
        val analyticsService: AnalyticsService = receiver.dkodein.Instance(TT(object : TypeReference<AnalyticsService>() {}), null)
        // The order auth, analytics, branding must match the SignInViewModel constructor, since
        // the arguments are passed by position.
        return SignInViewModel(authService, analyticsService, receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
