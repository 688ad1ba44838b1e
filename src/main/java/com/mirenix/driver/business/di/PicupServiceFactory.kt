/*
 * Assembles a PicupService from eight dependencies resolved out of the Kodein container: the
 * Android Context, six services and the PicupDriverDatabase. Each is looked up by type in turn
 * with no tag. All are then passed positionally to the constructor, so the argument order here
 * must follow the constructor's parameter order.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.db.PicupDriverDatabase

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PicupServiceFactory : (NoArgSimpleBindingKodein<*>) -> PicupService {
    override fun invoke(it: NoArgSimpleBindingKodein<*>): PicupService {
        // Casting to DKodeinAware exposes the direct container, and a context that does not
        // implement it throws ClassCastException here.
        val aware = it as DKodeinAware
        val context: Context = aware.dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
        val localPicupService: LocalPicupService = aware.dkodein.Instance(TT(object : TypeReference<LocalPicupService>() {}), null)
        val driverService: DriverService = aware.dkodein.Instance(TT(object : TypeReference<DriverService>() {}), null)
        val locationService: LocationService = aware.dkodein.Instance(TT(object : TypeReference<LocationService>() {}), null)
        val authService: AuthService = aware.dkodein.Instance(TT(object : TypeReference<AuthService>() {}), null)
        val restService: RestService = aware.dkodein.Instance(TT(object : TypeReference<RestService>() {}), null)
        val analyticsService: AnalyticsService = aware.dkodein.Instance(TT(object : TypeReference<AnalyticsService>() {}), null)
        // A lookup fails if its type has no binding in the container, so every one of these eight
        // types must be bound before this factory first runs.
        val database: PicupDriverDatabase = aware.dkodein.Instance(TT(object : TypeReference<PicupDriverDatabase>() {}), null)
        // Arguments go in the constructor's positional order, so any change to PicupService's
        // parameter list must be mirrored here.
        return PicupService(context, localPicupService, driverService, locationService, authService, restService, analyticsService, database)
    }

}
