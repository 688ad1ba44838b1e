/*
 * Latitude and longitude pair, defaulting to zero, that converts to a Maps LatLng.
 */
package com.mirenix.driver.data.model

import com.google.android.gms.maps.model.LatLng

data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    fun asLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }
}
