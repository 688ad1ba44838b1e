/*
 * Declares the two calls a driver uses to answer a picup offer notification. Each posts the
 * caller's headers and body and returns a Call with a Void body, so only the HTTP status reports
 * the outcome.
 */
package com.mirenix.driver.data.rest

import com.mirenix.driver.data.command.body.PicupOfferAcceptBody
import com.mirenix.driver.data.command.body.PicupOfferDeclineBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PicupOfferApi {
    @POST("notifications-for-picup/driver-accept")
    fun acceptOffer(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupOfferAcceptBody): Call<Void>

    @POST("notifications-for-picup/driver-reject")
    fun declineOffer(@HeaderMap headerMap: Map<String, String>, @Body requestBody: PicupOfferDeclineBody): Call<Void>
}
