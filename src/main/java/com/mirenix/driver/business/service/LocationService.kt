/*
 * Manages device location tracking and the last known coordinates. `enableTracking` asks the fused
 * location provider to deliver updates to `LocationUpdateIntentService` through a PendingIntent,
 * and `disableTracking` removes that request and stops the service. `updateCoords` logs an
 * analytics event, stores the new position in memory and in Stash, and publishes it to
 * subscribers. The `isEnabled` flag makes repeated enable or disable calls no-ops, so updates are
 * requested at most once per enabled period.
 */
package com.mirenix.driver.business.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.mirenix.driver.data.model.Location
import com.mirenix.driver.data.model.LocationState
import com.mirenix.driver.utils.LocationUtils
import io.chthonic.stash.Stash
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LocationService(private val analyticsService: AnalyticsService, private val stash: Stash, private val appContext: Context) {

    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(appContext) }
    /**
     * Created lazily and reused, so the same PendingIntent (request code 0) is passed to both
     * `requestLocationUpdates` and `removeLocationUpdates`, letting removal match the original
     * request.
     */
    private val locIntent by lazy {
        val intent = Intent(appContext, LocationUpdateIntentService::class.java)
        PendingIntent.getService(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    var isEnabled: Boolean = false
        private set
    /**
     * Seeded from the persisted state, so a position is available before the first live update
     * arrives.
     */
    var lastKnownLocation: Location = LocationUtils.getPersistedLocation(stash).coords
        private set
    var previousKnownLocation: Location? = null

    private val coordsChangePublisher: BehaviorSubject<Location> = BehaviorSubject.create()
    fun getCoordsChangeObserver(): Observable<Location> = coordsChangePublisher.hide()

    fun getLastKnownLatLng(): LatLng {
        return lastKnownLocation.asLatLng()
    }

    fun updateCoords(latitude: Double, longitude: Double) {
        // The event is logged on every coordinate update, before the new location is stored.
        analyticsService.evtLocationUpdated()
        val location = Location(latitude, longitude)
        lastKnownLocation = location

        val locationState = LocationState(location, true, true)
        LocationUtils.setPersistedLocation(stash, locationState)

        coordsChangePublisher.onNext(location)
    }

    fun enableTracking() {
        if (isEnabled) {
            return
        }

        isEnabled = true
        // Cleared on each fresh enable, so it never carries a position over from an earlier
        // tracking session.
        previousKnownLocation = null

        startFusedLocationUpdates(fusedLocationClient, locIntent)
    }

    fun disableTracking() {
        if (!isEnabled) {
            return
        }

        isEnabled = false

        stopFusedLocationUpdates(fusedLocationClient, locIntent)
        // Besides removing the update request, the service that handles deliveries is stopped
        // explicitly.
        appContext.stopService(Intent(appContext, LocationUpdateIntentService::class.java))
    }


    private fun startFusedLocationUpdates(fusedLocationClient: FusedLocationProviderClient, intent: PendingIntent) {
        fusedLocationClient.requestLocationUpdates(LocationUtils.getLocationRequest(), intent)
    }

    private fun stopFusedLocationUpdates(fusedLocationClient: FusedLocationProviderClient, intent: PendingIntent) {
        fusedLocationClient.removeLocationUpdates(intent)
    }

}
