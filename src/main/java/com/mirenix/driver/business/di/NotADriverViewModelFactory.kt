/*
 * Creates a NotADriverViewModel whenever Kodein invokes this object with a binding receiver. Each
 * call fetches a Context, an AuthService and a BrandingService from receiver.dkodein and builds a
 * fresh view model.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.NotADriverViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NotADriverViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> NotADriverViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): NotADriverViewModel {
        // The null tag selects the untagged binding, and the anonymous TypeReference keeps the
        // generic type for TT.
        val context: Context =  receiver.dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
        val authService: AuthService = receiver.dkodein.Instance(TT(object : TypeReference<AuthService>() {}), null)
        return NotADriverViewModel(context, authService, receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
