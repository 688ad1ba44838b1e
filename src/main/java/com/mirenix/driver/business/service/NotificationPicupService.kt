/*
 * Sends a driver's acceptance or rejection of a pickup offer to the REST backend, and exposes two
 * database references taken from DBClient. Both actions post the offer id in a body, along with
 * the driver id and LocationService's last known location.
 */
package com.mirenix.driver.business.service

import com.google.firebase.database.DatabaseReference
import com.mirenix.driver.data.client.DBClient
import com.mirenix.driver.data.command.body.PicupOfferAcceptBody
import com.mirenix.driver.data.command.body.PicupOfferDeclineBody

class NotificationPicupService(private val restService: RestService,
                                    private val locationService: LocationService,
                                    dbClient: DBClient) {

    val driverToNotificationsMappingRef: DatabaseReference = dbClient.driverToNotificationsMappingRef
    val notificationsForPicupRef: DatabaseReference = dbClient.notificationsForPicupRef

    /**
     * Returns Unit, so callers get no outcome of the post from here.
     */
    fun declineOffer(selectedPicupId: String, driverId: String) {
        restService.post("notifications-for-picup/driver-reject",
                PicupOfferDeclineBody(selectedPicupId),
                driverId,
                locationService.lastKnownLocation)
    }

    fun acceptOffer(selectedPicupId: String, driverId: String) {
        restService.post("notifications-for-picup/driver-accept",
                PicupOfferAcceptBody(selectedPicupId),
                driverId,
                locationService.lastKnownLocation)
    }
}
