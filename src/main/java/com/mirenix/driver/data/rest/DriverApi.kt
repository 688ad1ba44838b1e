/*
 * Declares the Retrofit endpoints that change a driver's account state on the server or search the
 * driver's ledger. Each method takes the request headers as a map, so callers must build and pass
 * them on every call. All methods except getStatement return a Call with a Void body, so the
 * caller learns only the HTTP outcome, and nothing is sent until that Call is executed or
 * enqueued.
 */
package com.mirenix.driver.data.rest

import com.mirenix.driver.data.command.body.ActingAsBody
import com.mirenix.driver.data.command.body.BasicRequestBody
import com.mirenix.driver.data.command.body.DriverRegisterCloudMessagingBody
import com.mirenix.driver.data.command.body.DriverStatementBody
import com.mirenix.driver.data.command.body.DriverUpdateDeviceIDBody
import com.mirenix.driver.data.command.body.UpdateVehicleBody
import com.mirenix.driver.data.command.response.DriverStatementResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface DriverApi {

    @POST("driver/register-firebase-cloud-messaging")
    fun registerMessaging(@HeaderMap headerMap: Map<String, String>, @Body requestBody: DriverRegisterCloudMessagingBody): Call<Void?>

    /**
     * The driverId value is URL-encoded and substituted into the path segment, so it must be the
     * bare identifier, not a path fragment; updateVehicle and actingAs use the same pattern.
     */
    @POST("driver/{driverId}/update-device-identifier")
    fun updateDeviceID(@HeaderMap headerMap: Map<String, String>, @Path("driverId") driverId: String, @Body requestBody: DriverUpdateDeviceIDBody): Call<Void?>

    @POST("driver/{driverId}/set-acting-as")
    fun actingAs(@HeaderMap headerMap: Map<String, String>, @Path("driverId") driverId: String, @Body requestBody: ActingAsBody): Call<Void?>

    @POST("driver/set-location")
    fun location(@HeaderMap headerMap: Map<String, String>, @Body requestBody: BasicRequestBody?): Call<Void?>

    @POST("driver/online")
    fun online(@HeaderMap headerMap: Map<String, String>, @Body requestBody: BasicRequestBody): Call<Void?>

    @POST("driver/offline")
    fun offline(@HeaderMap headerMap: Map<String, String>, @Body requestBody: BasicRequestBody): Call<Void?>

    @POST("driver/{driverId}/update-vehicles")
    fun updateVehicle(@HeaderMap headerMap: Map<String, String>, @Path("driverId") driverId: String, @Body requestBody: UpdateVehicleBody): Call<Void?>

    /**
     * Unlike the other methods, this one returns an Observable: the request is made on
     * subscription, and the parsed ledger response arrives as its one emission. Its headers
     * parameter is typed as a HashMap rather than any Map.
     */
    @POST("ledger/search")
    fun getStatement(@HeaderMap headers: HashMap<String, String>, @Body body: DriverStatementBody): Observable<DriverStatementResponse>
}
