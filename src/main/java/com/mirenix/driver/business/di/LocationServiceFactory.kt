/*
 * Builds a LocationService from the container's AnalyticsService, Stash and Context, resolved by
 * type when Kodein invokes this lambda, so all three must be bound.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.LocationService

import io.chthonic.stash.Stash

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val LocationServiceFactory: (NoArgSimpleBindingKodein<Any?>).() -> LocationService = {
    LocationService(instance<AnalyticsService>(), instance<Stash>(), instance<Context>())
}
