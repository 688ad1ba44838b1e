/*
 * Backs the screen for an account that is not a driver. It exposes the flavor's logo and message,
 * opens the Intercom messenger for support, and signs out so another account can be used.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context

import androidx.databinding.Bindable

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.utils.FlavorUtils

import io.intercom.android.sdk.Intercom

class NotADriverViewModel(private val appContext: Context,
                          private val authService: AuthService,
                          brandingService: BrandingService) : BaseViewModel(brandingService) {

    @get:Bindable
    val logo
        get() = FlavorUtils.getFlavorLogo()

    /**
     * The string resource ID comes from FlavorUtils and is resolved through appContext on each
     * read.
     */
    @get:Bindable
    val text
        get() = appContext.getString(FlavorUtils.getNotADriverText())

    override fun init() {

    }

    fun contactSupport() {
        Intercom.client().displayMessenger()
    }

    fun signInWithAnother() {
        authService.signOut()
    }

}
