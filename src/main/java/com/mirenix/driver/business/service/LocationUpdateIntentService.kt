/*
 * Receives location updates delivered as intents and forwards the newest coordinates to the
 * injected LocationService. It also posts the foreground-service notification on every start,
 * whether or not the intent carries a fix.
 */
package com.mirenix.driver.business.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.mirenix.driver.utils.NotificationUtils
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class LocationUpdateIntentService : Service(), KodeinAware {

    override val kodein by kodein()
    private val locationService: LocationService by instance()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        NotificationUtils.createNotificationForForegroundLocationService(this)

        intent?.let { locationIntent ->
            LocationAvailability.hasLocationAvailability(locationIntent)

            // Intents without a LocationResult are ignored apart from the notification. When a
            // result holds several fixes, only lastLocation's latitude and longitude are passed
            // on.
            if (LocationResult.hasResult(locationIntent)) {
                val locationResult = LocationResult.extractResult(locationIntent)
                locationService.updateCoords(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)
            }
        }

        // Restart behaviour is whatever the base Service returns.
        return super.onStartCommand(intent, flags, startId)
    }
}
