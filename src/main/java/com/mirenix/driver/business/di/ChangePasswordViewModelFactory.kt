/*
 * Builds a ChangePasswordViewModel from the container with an auth service and a branding service,
 * both resolved eagerly through typed lookups.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.viewModel.ChangePasswordViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ChangePasswordViewModelFactory :
    (NoArgSimpleBindingKodein<*>) -> ChangePasswordViewModel {
    /**
     * A binder that is not DKodeinAware fails with ClassCastException at the first argument,
     * before either lookup runs.
     */
    override fun invoke(
        containerBinder: NoArgSimpleBindingKodein<*>,
    ): ChangePasswordViewModel =
        ChangePasswordViewModel(
            authService = (containerBinder as DKodeinAware).dkodein.Instance(TT(object : TypeReference<AuthService>() {})),
            brandingService = containerBinder.dkodein.Instance(TT(object : TypeReference<BrandingService>() {})),
        )
}
