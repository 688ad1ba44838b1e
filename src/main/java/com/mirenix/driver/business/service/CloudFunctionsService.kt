/*
 * Sends a driver's id and coordinates to the updateLocation callable cloud function. The Task it
 * returns is dropped, so callers never see the function's result or failure.
 */
package com.mirenix.driver.business.service

import com.google.firebase.functions.FirebaseFunctions
import com.mirenix.driver.data.model.Location

import java.util.HashMap

class CloudFunctionsService {

    fun updateLocation(driverId: String, location: Location) {

        val data = HashMap<String, Any>()
        data["driver_id"] = driverId
        data["latitude"] = location.latitude
        data["longitude"] = location.longitude

        FirebaseFunctions.getInstance()
                .getHttpsCallable("updateLocation")
                .call(data)
                .continueWith { task -> task.result!!.data as String }
    }
}
