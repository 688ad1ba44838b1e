/*
 * Declares the POST endpoints a driver calls while working through a picup's waypoints and
 * contacts. Each request carries the caller's headers and a body object serialized by the
 * converter of the Retrofit instance that builds this interface. Most methods return a Call whose
 * Void body means only the HTTP status matters. The last two return an Observable of the response
 * text instead, and send nothing until subscribed.
 */
package com.mirenix.driver.data.rest

import com.mirenix.driver.data.command.body.PicupArrivedBody
import com.mirenix.driver.data.command.body.PicupChangeNextWaypointBody
import com.mirenix.driver.data.command.body.PicupFinalizeBody
import com.mirenix.driver.data.command.body.PicupFinalizeContactBody
import com.mirenix.driver.data.command.body.PicupODOReadingBody
import com.mirenix.driver.data.command.body.PicupUnreachableContactBody
import com.mirenix.driver.data.command.body.PicupUnreachableWaypointBody
import com.mirenix.driver.data.command.body.PicupUpdateSignatureUrlBody
import com.mirenix.driver.data.model.TelematicsInfo

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface PicupApi {

    @POST("picup/driver-arrive-at-waypoint")
    fun arriveWaypoint(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupArrivedBody): Call<Void>

    @POST("picup/driver-unable-to-arrive-at-waypoint-v2")
    fun unreachableWaypoint(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupUnreachableWaypointBody): Call<Void?>

    @POST("picup/finalize-at-waypoint")
    fun finalizeWaypoint(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupFinalizeBody): Call<Void?>

    @POST("picup/finalize-at-contact")
    fun finalizeContact(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupFinalizeContactBody): Call<Void?>

    @POST("picup/contact-unreachable-v3")
    fun unreachableContact(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupUnreachableContactBody): Call<Void?>

    @POST("picup/change-next-waypoint")
    fun changeNextWaypoint(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupChangeNextWaypointBody): Call<Void?>

    @POST("picup/set-odometer-reading")
    fun setODOReading(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupODOReadingBody): Call<Void?>

    /**
     * picupId is URL-encoded into the path, and the telematics details travel as the body. The
     * Observable emits the response body as a String and then completes.
     */
    @POST("picup/{picupId}/assign-telematics-id")
    fun setTelematicsID(@HeaderMap headerMap: Map<String, String>, @Path("picupId") picupId: String, @Body requestBody: TelematicsInfo): Observable<String>

    @POST("picup/set-signature-url")
    fun setSignatureImageURL(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupUpdateSignatureUrlBody): Observable<String>
}
