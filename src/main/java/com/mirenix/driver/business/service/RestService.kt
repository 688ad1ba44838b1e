/*
 * Sends the driver app's API requests by matching a route string to a Retrofit API interface.
 * There are two paths. `post` stamps driver metadata onto the body and sends it fire-and-forget
 * through `apiCall`; HTTP and network errors come back only as strings on `errorSubject`.
 * `postObservable` instead returns the call's `Observable`, cast to the caller's type `T`. The API
 * proxies are created lazily, and the Firebase sign-up proxy is built from its own client,
 * separate from the main `RestClient`.
 */
package com.mirenix.driver.business.service

import com.mirenix.driver.data.client.RestClient
import com.mirenix.driver.data.client.SignUpFirebaseRestClient
import com.mirenix.driver.data.command.body.ActingAsBody
import com.mirenix.driver.data.command.body.BasicRequestBody
import com.mirenix.driver.data.command.body.BrandingRequestBody
import com.mirenix.driver.data.command.body.DriverCreateBody
import com.mirenix.driver.data.command.body.DriverRegisterCloudMessagingBody
import com.mirenix.driver.data.command.body.DriverSignUpBody
import com.mirenix.driver.data.command.body.DriverStatementBody
import com.mirenix.driver.data.command.body.DriverUpdateDeviceIDBody
import com.mirenix.driver.data.command.body.FirebaseUserCreateBody
import com.mirenix.driver.data.command.body.PicupArrivedBody
import com.mirenix.driver.data.command.body.PicupChangeNextWaypointBody
import com.mirenix.driver.data.command.body.PicupFinalizeBody
import com.mirenix.driver.data.command.body.PicupFinalizeContactBody
import com.mirenix.driver.data.command.body.PicupODOReadingBody
import com.mirenix.driver.data.command.body.PicupOfferAcceptBody
import com.mirenix.driver.data.command.body.PicupOfferDeclineBody
import com.mirenix.driver.data.command.body.PicupUnreachableContactBody
import com.mirenix.driver.data.command.body.PicupUnreachableWaypointBody
import com.mirenix.driver.data.command.body.PicupUpdateSignatureUrlBody
import com.mirenix.driver.data.command.body.RequestBody
import com.mirenix.driver.data.command.body.UUIDCreateBody
import com.mirenix.driver.data.command.body.UpdateVehicleBody
import com.mirenix.driver.data.model.Location
import com.mirenix.driver.data.model.MetaData
import com.mirenix.driver.data.model.TelematicsInfo
import com.mirenix.driver.data.rest.DriverApi
import com.mirenix.driver.data.rest.EnterpriseApi
import com.mirenix.driver.data.rest.PicupApi
import com.mirenix.driver.data.rest.PicupOfferApi
import com.mirenix.driver.data.rest.SignUpApi

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestService(
    private val restClient: RestClient,
    private val signUpFirebaseRestClient: SignUpFirebaseRestClient,
    private val authService: AuthService
) {

    /**
     * APIs
     * */
    private val driverApi: DriverApi by lazy { restClient.restAdapter.create(DriverApi::class.java) }
    /**
     * Each proxy is created by the adapter on first access and then reused by every later call.
     */
    private val picupApi: PicupApi by lazy { restClient.restAdapter.create(PicupApi::class.java) }
    private val offerApi: PicupOfferApi by lazy { restClient.restAdapter.create(PicupOfferApi::class.java) }
    /**
     * Public, unlike the other proxies, so callers can reach enterprise endpoints directly as well
     * as through `postObservable`.
     */
    val enterpriseApi: EnterpriseApi by lazy { restClient.restAdapter.create(EnterpriseApi::class.java) }
    /**
     * Uses the same `SignUpApi` interface as `signUpApi` below, but built on the Firebase client's
     * adapter, so the two proxies go to different backends.
     */
    private val signUpFirebaseApi: SignUpApi by lazy { signUpFirebaseRestClient.restAdapter.create(SignUpApi::class.java) }
    private val signUpApi: SignUpApi by lazy { restClient.restAdapter.create(SignUpApi::class.java) }

    /**
     * Exposed SUBJECTS
     * */
    val errorSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Fire and Forget route mapping.
     * @param route Fire and Forget Routes
     * */
    private fun apiCall(route: String, data: RequestBody) {
        // Strips at most one leading slash, so "/driver/online" and "driver/online" pick the same
        // branch.
        val path = route.run { if (route.startsWith("/")) route.substring(1) else route }
        // Only the `{driverId}` routes read this; there a null metadata or a null `driver_id`
        // means nothing is sent.
        val meta = data.metadata

        // A path with no branch does nothing and emits nothing. Each `as` cast throws
        // `ClassCastException` at once if the body type doesn't match the route.
        when (path) {
            "driver/register-firebase-cloud-messaging" -> {
                // Headers are rebuilt from the current token on every call, so a refreshed token
                // takes effect on the next request.
                val headers = restClient.headers(authService.getToken())
                driverApi.registerMessaging(
                    headers,
                    data as DriverRegisterCloudMessagingBody
                ).enqueue(fireForgetCallback)

            }

            "picup/finalize-at-waypoint" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.finalizeWaypoint(
                    headers,
                    data as PicupFinalizeBody
                ).enqueue(fireForgetCallback)
            }

            "picup/finalize-at-contact" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.finalizeContact(
                    headers,
                    data as PicupFinalizeContactBody
                ).enqueue(fireForgetCallback)
            }

            "picup/set-odometer-reading" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.setODOReading(
                    headers,
                    data as PicupODOReadingBody
                ).enqueue(fireForgetCallback)
            }

            "driver/online" -> {
                val headers = restClient.headers(authService.getToken())
                driverApi.online(
                    headers,
                    data as BasicRequestBody
                ).enqueue(fireForgetCallback)
            }

            "driver/offline" -> {
                val headers = restClient.headers(authService.getToken())
                driverApi.offline(
                    headers,
                    data as BasicRequestBody
                ).enqueue(fireForgetCallback)
            }

            "driver/set-location" -> {
                val headers = restClient.headers(authService.getToken())
                driverApi.location(
                    headers,
                    data as BasicRequestBody
                ).enqueue(fireForgetCallback)
            }

            "picup/driver-arrive-at-waypoint" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.arriveWaypoint(
                    headers,
                    data as PicupArrivedBody
                ).enqueue(fireForgetCallback)
            }

            "picup/driver-unable-to-arrive-at-waypoint-v2" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.unreachableWaypoint(
                    headers,
                    data as PicupUnreachableWaypointBody
                ).enqueue(fireForgetCallback)
            }

            "picup/change-next-waypoint" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.changeNextWaypoint(
                    headers,
                    data as PicupChangeNextWaypointBody
                ).enqueue(fireForgetCallback)
            }
            "picup/contact-unreachable-v3" -> {
                val headers = restClient.headers(authService.getToken())
                picupApi.unreachableContact(
                    headers,
                    data as PicupUnreachableContactBody
                ).enqueue(fireForgetCallback)
            }

            "driver/{driverId}/update-device-identifier" -> {
                // The route key holds the literal "{driverId}" template; the real id comes from
                // metadata and is passed as a separate argument.
                val driverId = meta?.driver_id
                driverId?.let {
                    val headers = restClient.headers(authService.getToken())
                    driverApi.updateDeviceID(
                        headers,
                        driverId,
                        data as DriverUpdateDeviceIDBody
                    ).enqueue(fireForgetCallback)
                }
            }

            "driver/{driverId}/set-acting-as" -> {
                val driverId = meta?.driver_id
                driverId?.let {
                    val headers = restClient.headers(authService.getToken())
                    driverApi.actingAs(
                        headers,
                        driverId,
                        data as ActingAsBody
                    ).enqueue(fireForgetCallback)
                }
            }

            "driver/{driverId}/update-vehicles" -> {
                val driverId = meta?.driver_id
                driverId?.let {
                    val headers = restClient.headers(authService.getToken())
                    // Same pattern: the request is skipped when no driver id was stamped.
                    driverApi.updateVehicle(headers, driverId, data as UpdateVehicleBody)
                        .enqueue(fireForgetCallback)
                }
            }

            "notifications-for-picup/driver-reject" -> {
                val headers = restClient.headers(authService.getToken())
                offerApi.declineOffer(headers, data as PicupOfferDeclineBody)
                    .enqueue(fireForgetCallback)
            }

            "notifications-for-picup/driver-accept" -> {
                val headers = restClient.headers(authService.getToken())
                offerApi.acceptOffer(headers, data as PicupOfferAcceptBody)
                    .enqueue(fireForgetCallback)
            }
        }
    }

    /**
     * The success body is ignored. Only non-2xx responses and transport failures produce a message
     * on the shared subject.
     */
    class FireForgetCallback(private val errorSubject: PublishSubject<String>) : Callback<Void?> {
        override fun onResponse(call: Call<Void?>?, response: Response<Void?>?) {
            // A 2xx response, or a null response, emits nothing.
            if (response != null && !response.isSuccessful) {
                // The error body can only be read once, so keep its text for the fallback
                var errorText: String? = null
                try {
                    errorText = response.errorBody()?.string()
                    // For example, an error body of {"message":"Offer expired"} emits "Offer
                    // expired". Non-JSON text or JSON without "message" throws here, and the catch
                    // emits the raw text instead.
                    val jsonError = JSONObject(errorText)
                    val message = jsonError.getString("message")
                    errorSubject.onNext(message)
                } catch (e: Exception) {
                    // If there was no error body, `errorText` stays null, parsing fails, and the
                    // HTTP status message is emitted.
                    errorSubject.onNext(errorText ?: response.message())
                }
            }
        }

        /**
         * Called when no HTTP response arrived. The same fixed text is emitted whatever `t` holds.
         */
        override fun onFailure(call: Call<Void?>?, t: Throwable?) {
            errorSubject.onNext("Network Error. Please check your connection")
        }
    }

    /**
     * One instance serves every enqueued call, and all of them report into the same
     * `errorSubject`.
     */
    private val fireForgetCallback: FireForgetCallback by lazy { FireForgetCallback(errorSubject) }

    @Suppress("UNCHECKED_CAST")
    fun <T> postObservable(route: String, reqBody: RequestBody): Observable<T> {
        val path = route.run { if (route.startsWith("/")) route.substring(1) else route }

        // Unlike `apiCall`, an unknown route does not pass silently; it becomes an error
        // `Observable`.
        return when (path) {
            "signupNewUser?" -> {
                // Mutates the caller's body object: metadata is cleared before it goes to the
                // sign-up backend.
                reqBody.metadata = null
                // Firebase sign-up authenticates with the client's fixed headers and key, not the
                // user token.
                signUpFirebaseApi.createUserOnFirebase(
                    signUpFirebaseRestClient.headers,
                    signUpFirebaseRestClient.key,
                    reqBody as FirebaseUserCreateBody
                ) as Observable<T>
            }

            "user/create-with-uuid" -> {
                reqBody.metadata = null
                signUpApi.createUserWithUUID(
                    restClient.headers(authService.getToken()),
                    reqBody as UUIDCreateBody
                ) as Observable<T>
            }

            "user/{userId}/create-driver" -> {
                reqBody.metadata = null
                // Only `userId` is taken from the body; the body itself is not sent.
                val reqB = reqBody as DriverCreateBody
                signUpApi.createDriverFromUserId(
                    restClient.headers(authService.getToken()),
                    reqB.userId
                ) as Observable<T>
            }

            "driver/signup" -> {
                reqBody.metadata = null
                signUpApi.sendEmail(
                    restClient.headers(authService.getToken()),
                    reqBody as DriverSignUpBody
                ) as Observable<T>
            }

            "ledger/search" -> driverApi.getStatement(
                restClient.headers(authService.getToken()),
                reqBody as DriverStatementBody
            ) as Observable<T>

            "enterprise/{businessId}/get-branding" -> enterpriseApi.getBranding(
                restClient.headers(authService.getToken()),
                (reqBody as BrandingRequestBody).owner
            ) as Observable<T>

            "picup/set-signature-url" -> picupApi.setSignatureImageURL(
                restClient.headers(authService.getToken()),
                reqBody as PicupUpdateSignatureUrlBody
            ) as Observable<T>

            "picup/{picupId}/assign-telematics-id" -> picupApi.setTelematicsID(
                headerMap = restClient.headers(authService.getToken()),
                picupId = (reqBody as TelematicsInfo).picupId!!,
                requestBody = reqBody
            ) as Observable<T>

            else -> {
                // The subscriber receives a `RuntimeException` naming the path that matched no
                // route.
                Observable.error(RuntimeException("restRoute $path does not map to a call"))
            }
        }
    }

    /**
     * For example, `post("/driver/{driverId}/set-acting-as", body, "d7", loc)` overwrites any
     * prior metadata with `driver_id` "d7". `apiCall` then strips the slash, matches the template,
     * and calls `actingAs` with "d7".
     */
    fun post(route: String, reqBody: RequestBody, driverId: String, location: Location) {
        // This must run before `apiCall`, because the `{driverId}` branches read `driver_id` from
        // this metadata.
        reqBody.metadata = MetaData(driver_id = driverId, location = location)
        apiCall(route, reqBody)
    }
}
