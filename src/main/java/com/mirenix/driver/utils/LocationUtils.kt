/*
 * Location helpers for a driver app. They build one fixed location request, save and load the last
 * LocationState in Stash through Moshi, and compute great-circle distances. They also launch
 * Google Maps navigation and prompt the user when no location provider is on.
 * confirmLocationProviderEnabled either opens the settings dialog directly, when given an
 * Activity, or posts a bus event otherwise. Two private fields persist across calls so a new
 * settings dialog is skipped while a previous one is still showing in a live activity.
 */
package com.mirenix.driver.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.location.LocationRequest
import com.mirenix.driver.R
import com.mirenix.driver.data.event_bus.RequestEnableLocationProviderBus
import com.mirenix.driver.data.model.Location
import com.mirenix.driver.data.model.LocationState
import io.chthonic.stash.Stash
import io.chthonic.stash.serializers.MoshiObjectSerializer
import java.lang.ref.WeakReference
import kotlin.math.pow

object LocationUtils {

    const val PERSIST_KEY_NAME: String = "locationState"

    /**
     * Set when the dialog is shown and cleared by its dismiss listener.
     */
    private var locSettingsDialogActive: Boolean = false

    /**
     * Held weakly so a stale flag cannot keep a finished activity in memory.
     */
    private var locSettingsDialogOwner: WeakReference<Activity>? = null

    fun getLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // All three timings are 15 seconds in milliseconds. The 50 m displacement also makes
        // updates wait for movement.
        locationRequest.fastestInterval = 15 * 1000
        locationRequest.maxWaitTime = 15 * 1000
        locationRequest.interval = 15 * 1000
        locationRequest.smallestDisplacement = 50f // meters
        return locationRequest
    }

    /**
     * Created once on first use and shared by save and load.
     */
    private val locationSerializer: MoshiObjectSerializer<LocationState> by lazy {
        MoshiObjectSerializer(LocationState::class.java)
    }

    fun setPersistedLocation(stash: Stash, location: LocationState) {
        stash.storage.putObject(PERSIST_KEY_NAME, location, locationSerializer)
    }

    fun getPersistedLocation(stash: Stash): LocationState {
        // Returned when nothing is stored: coordinates 0.0, 0.0 with both flags false.
        val locDefault = LocationState(Location(0.0, 0.0), false, false)

        return stash.getObject(PERSIST_KEY_NAME,
                locDefault,
                locationSerializer) as LocationState
    }

    private fun toRadians(degrees: Double): Double {
        return degrees * Math.PI / 180
    }

    /**
     * Returns kilometres. Example: 1 degree of latitude difference at the same longitude gives c =
     * 0.017453 rad, so 6371 × 0.017453 ≈ 111.2 km.
     */
    private fun calculateDistance(destLat: Double, destLong: Double, currentLat: Double, currentLong: Double): Double {
        // Haversine formula

        val earthRadius = 6371.0 // radius of earth in km

        val latDiffB = toRadians(destLat - currentLat)
        val longDiffB = toRadians(destLong - currentLong)

        val a = Math.sin(latDiffB / 2).pow(2.0) +
                Math.cos(toRadians(destLat)) * Math.cos(toRadians(currentLat)) *
                Math.sin(longDiffB / 2).pow(2.0)

        val c = 2 * Math.asin(Math.sqrt(a))
        return earthRadius * c
    }

    fun calculateDistanceInM(destination: Location, currentLocation: Location): Double {
        val distance = LocationUtils.calculateDistance(destination.latitude, destination.longitude,
                currentLocation.latitude, currentLocation.longitude)

        // Converts kilometres to metres, so the 1-degree example becomes about 111195 m.
        return distance * 1000
    }

    fun gotoNavigationApp(latd: Double, longd: Double, activity: Activity): Boolean {
        // Coordinates use Kotlin's Double formatting, for example
        // "google.navigation:q=-33.9,18.4".
        val uri = "google.navigation:q=$latd,$longd"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage("com.google.android.apps.maps")
        // Only launch if Google Maps can handle the intent
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            return true
        } else {
            return false
        }
    }


    fun confirmLocationProviderEnabled(context: Context) {
        // Explicitly check the location providers to make sure they can be used
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var gpsEnabled = false
        var networkEnabled = false

        // Any exception from the provider check is swallowed and leaves the flag false, so a
        // failed check counts as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        // The user is prompted only when both GPS and network providers are off.
        if (!gpsEnabled && !networkEnabled) {
            // notify user
            if (context is Activity) {
                gotoLocationSettings(context)
            } else {
                // Without an Activity no dialog can be built here, so the request is posted on the
                // bus instead.
                RequestEnableLocationProviderBus.onNext()
            }
        }

    }

    fun gotoLocationSettings(activity: Activity) {
        // Guards against stacking dialogs. The flag clears on dismiss, which covers both
        // buttons and cancelling with back, and is ignored once the owning activity is gone.
        val owner = locSettingsDialogOwner?.get()
        // A dialog still showing in another activity that is alive also blocks this one, even if a
        // different activity is asking.
        if (!LocationUtils.locSettingsDialogActive || owner == null || owner.isDestroyed) {

            LocationUtils.locSettingsDialogActive = true
            locSettingsDialogOwner = WeakReference(activity)

            val builder = AlertDialog.Builder(activity)
            builder.setMessage(activity.getString(R.string.location_not_enabled))

            // Opens the system location settings from the same activity. The button also dismisses
            // the dialog, which clears the flag.
            builder.setPositiveButton(activity.getString(R.string.open_settings)) { di, i ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivity(intent)
            }

            // The empty handler still dismisses the dialog, so the flag is cleared.
            builder.setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
            }

            builder.setOnDismissListener {
                LocationUtils.locSettingsDialogActive = false
            }

            builder.show()
        }
    }

}
