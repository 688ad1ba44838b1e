/*
 * Acts as the factory function for a no-argument Kodein binding. It resolves the location, REST,
 * cloud-functions and analytics services from the container and passes them to a new
 * DriverService.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.CloudFunctionsService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.RestService

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object DriverServiceFactory : (NoArgSimpleBindingKodein<*>) -> DriverService {
    override fun invoke(it: NoArgSimpleBindingKodein<*>): DriverService {
        // The cast requires the binding context to also implement DKodeinAware, and a context that
        // does not throws ClassCastException before any lookup.
        val aware = it as DKodeinAware
        // Each lookup names its type through an anonymous TypeReference subclass, so the full type
        // is kept at runtime, and passes no tag.
        val locationService: LocationService = aware.dkodein.Instance(TT(object : TypeReference<LocationService>() {}), null)
        val restService: RestService = aware.dkodein.Instance(TT(object : TypeReference<RestService>() {}), null)
        val cloudFunctionsService: CloudFunctionsService = aware.dkodein.Instance(TT(object : TypeReference<CloudFunctionsService>() {}), null)
        val analyticsService: AnalyticsService = aware.dkodein.Instance(TT(object : TypeReference<AnalyticsService>() {}), null)
        return DriverService(locationService, restService, cloudFunctionsService, analyticsService)
    }
}
