/*
 * Declares the sign-up requests. Each returns an Observable that sends its request only when
 * subscribed and emits the parsed reply once. Three of them emit the raw response as a String, and
 * the last returns a structured response.
 */
package com.mirenix.driver.data.rest

import com.mirenix.driver.data.command.body.DriverSignUpBody
import com.mirenix.driver.data.command.body.FirebaseUserCreateBody
import com.mirenix.driver.data.command.body.UUIDCreateBody
import com.mirenix.driver.data.command.response.FirebaseUserCreateResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SignUpApi {

    /**
     * No body is posted here; the user identifier travels only in the URL-encoded path.
     */
    @POST("user/{userId}/create-driver")
    fun createDriverFromUserId(@HeaderMap headerMap: Map<String, String>, @Path("userId") userId: String): Observable<String>

    @POST("user/create-with-uuid")
    fun createUserWithUUID(@HeaderMap headerMap: Map<String, String>, @Body body: UUIDCreateBody): Observable<String>

    @POST("driver/signup")
    fun sendEmail(@HeaderMap headerMap: Map<String, String>, @Body requestBody: DriverSignUpBody): Observable<String>

    /**
     * The key argument is added to the request URL as a query parameter named key, alongside the
     * header map and the JSON body.
     */
    @POST("signupNewUser?")
    fun createUserOnFirebase(@HeaderMap headerMap: Map<String, String>, @Query("key") key: String, @Body requestBody: FirebaseUserCreateBody): Observable<FirebaseUserCreateResponse>
}
