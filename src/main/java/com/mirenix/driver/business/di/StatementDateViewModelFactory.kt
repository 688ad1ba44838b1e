/*
 * Creates a StatementDateViewModel whose only dependency, a BrandingService, is fetched from
 * receiver.dkodein each time Kodein invokes this object.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.StatementDateViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object StatementDateViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> StatementDateViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): StatementDateViewModel {
        // A null tag means the untagged BrandingService binding is used.
        return StatementDateViewModel(receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
