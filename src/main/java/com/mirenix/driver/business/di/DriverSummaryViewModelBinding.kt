/*
 * Builds a DriverSummaryViewModel for the DI container from six resolved dependencies. invoke asks
 * the receiver's dkodein for each one by a typed token, then passes all six positionally to the
 * constructor, so each call yields a new view model.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.ui.viewModel.DriverSummaryViewModel

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds a DriverSummaryViewModel from instances resolved in the container.
internal object DriverSummaryViewModelBinding: (NoArgSimpleBindingKodein<Any?>) -> DriverSummaryViewModel
{
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): DriverSummaryViewModel
    {
        // TT reads the generic argument kept by the private TypeReference subclass, so each lookup
        // targets the exact type despite erasure; every lookup finishes before the constructor
        // runs.
        val context = receiver.dkodein.Instance(TT(ContextRef()))
        val driverService = receiver.dkodein.Instance(TT(DriverServiceRef()))
        val driverEarningsService = receiver.dkodein.Instance(TT(DriverEarningsServiceRef()))
        val locationService = receiver.dkodein.Instance(TT(LocationServiceRef()))
        val authService = receiver.dkodein.Instance(TT(AuthServiceRef()))
        val brandingService = receiver.dkodein.Instance(TT(BrandingServiceRef()))

        return DriverSummaryViewModel(context, driverService, driverEarningsService, locationService, authService, brandingService)
    }

    // Adding a constructor dependency needs a matching Ref class here and a lookup in invoke.
    private class ContextRef: TypeReference<Context>()
    private class DriverServiceRef: TypeReference<DriverService>()
    private class DriverEarningsServiceRef: TypeReference<DriverEarningsService>()
    private class LocationServiceRef: TypeReference<LocationService>()
    private class AuthServiceRef: TypeReference<AuthService>()
    private class BrandingServiceRef: TypeReference<BrandingService>()
}
