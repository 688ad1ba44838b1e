/*
 * Builds a StatementDetailViewModel from a Context, a DriverService and a BrandingService. Each is
 * resolved from receiver.dkodein with a null tag when Kodein invokes this object.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.ui.viewModel.StatementDetailViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object StatementDetailViewModelFactory : ((NoArgSimpleBindingKodein<Any?>) -> StatementDetailViewModel) {

    override operator fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): StatementDetailViewModel {
        val context: Context = receiver.dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
        val driverService: DriverService = receiver.dkodein.Instance(TT(object : TypeReference<DriverService>() {}), null)
        // Context comes first and the driver service second, matching the constructor's positional
        // parameters; branding is resolved inline.
        return StatementDetailViewModel(context, driverService, receiver.dkodein.Instance(TT(object : TypeReference<BrandingService>() {}), null))
    }
}
