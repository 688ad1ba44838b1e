/*
 * Caches the signed-in driver's identifiers and online state, copied from each Driver passed to
 * syncToDriver, and uses them to post driver actions through RestService. syncToDriver must run
 * first: most actions are skipped while driverId is null, but updateVehicle uses driverId!!
 * directly and would throw. Location updates are throttled by distance from the last sent point,
 * which is stored back on LocationService. Subscribers to driverChangeObserver get the latest
 * driver, or an empty wrapper after clearDriverBehaviorSubject.
 */
package com.mirenix.driver.business.service

import com.mirenix.driver.data.command.body.ActingAsBody
import com.mirenix.driver.data.command.body.BasicRequestBody
import com.mirenix.driver.data.command.body.DriverRegisterCloudMessagingBody
import com.mirenix.driver.data.command.body.DriverStatementBody
import com.mirenix.driver.data.command.body.DriverUpdateDeviceIDBody
import com.mirenix.driver.data.command.body.UpdateVehicleBody
import com.mirenix.driver.data.command.response.DriverStatementResponse
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.NullSafeWrapper
import com.mirenix.driver.utils.IdentityUtils
import com.mirenix.driver.utils.LocationUtils

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DriverService(private val locationService: LocationService,
                    private val restService: RestService,
                    private val cloudFunctionsService: CloudFunctionsService,
                    private val analyticsService: AnalyticsService) {

    val driverChangeObserver: Observable<NullSafeWrapper<Driver?>>
        get() = driverChangePublisher.hide()

    var driverId: String? = null
    var driverInstanceId: String? = null
    var driverRegId: String? = null
    /**
     * Null until a driver is synced, and only true is treated as online.
     */
    var isOnline: Boolean? = null

    private val driverChangePublisher = BehaviorSubject.create<NullSafeWrapper<Driver?>>()

    /**
     * Passing null sets every cached field to null before emitting, so the driverId-guarded
     * methods then do nothing.
     */
    fun syncToDriver(driver: Driver?) {

        driverId = driver?.id
        driverInstanceId = driver?.unique_device_identifier
        driverRegId = driver?.registration_id
        isOnline = driver?.is_online

        driverChangePublisher.onNext(NullSafeWrapper(driver))

        // Re-registers when the driver's stored registration_id differs from the current messaging
        // token, for example after the token changes. registerForMessaging still requires the app
        // to be authed for this driver.
        if (driver != null && IdentityUtils.hasToken() && driver.registration_id != IdentityUtils.token) {
            registerForMessaging(IdentityUtils.token!!, driver.registration_id)
        }
    }

    fun updateDriverAttributesForIntercom(driver: Driver) {
        val userAttributes = UserAttributes.Builder()
                .withName(driver.name)
                .withEmail(driver.email)
                .withPhone(driver.phone)
                .withCustomAttribute("driver_id", driver.id)
                .withCustomAttribute("acting_as", driver.getActingAsDescription())
                .withCustomAttribute("role", driver.getRoleDescription())
                .build()
        Intercom.client().updateUser(userAttributes)
    }

    fun toggleDriverOnline(online: Boolean) {
        // Posts only on a real change: online true while isOnline is false, or false while it is
        // true. A null isOnline matches neither case, and isOnline itself changes only through the
        // next syncToDriver.
        if (driverId != null && (isOnline == true && !online || isOnline == false && online)) {
            if (online) {
                restService.post("driver/online", BasicRequestBody(),
                        driverId!!, locationService.lastKnownLocation)
            } else {
                restService.post("driver/offline", BasicRequestBody(),
                        driverId!!, locationService.lastKnownLocation)
            }
        }
    }

    fun toggleDriverActingAs(picup: Boolean) {
        if (driverId != null) {
            // picup true sends ActingAsBody(0) and false sends ActingAsBody(1).
            if (picup) {
                restService.post("driver/{driverId}/set-acting-as", ActingAsBody(0),
                        driverId!!, locationService.lastKnownLocation)
            } else {
                restService.post("driver/{driverId}/set-acting-as", ActingAsBody(1),
                        driverId!!, locationService.lastKnownLocation)
            }
        }
    }

    fun updateVehicle(vehicle: String) {
        // Unlike the guarded methods, this throws when no driver has been synced.
        restService.post("driver/{driverId}/update-vehicles",
                UpdateVehicleBody(listOf(vehicle), null),
                driverId!!,
                locationService.lastKnownLocation)
    }

    fun updateDriverLocation() {
        val lastKnownLocation = locationService.lastKnownLocation

        val distance: Double
        if (locationService.previousKnownLocation == null) {
            // No previous location yet: large enough to always trigger an update
            distance = 999.0
        } else {
            distance = LocationUtils.calculateDistanceInM(locationService.previousKnownLocation!!, lastKnownLocation)
        }

        // Posts only for the authed device and after moving more than 50 m. For example, a 30 m
        // move logs a not-updated event and leaves previousKnownLocation unchanged, so small moves
        // add up until the distance from the last sent point exceeds 50 m.
        if (IdentityUtils.isAppAuthedForDriver(driverInstanceId) && distance > MIN_LOC_UPDATE_DISTANCE) {

            locationService.previousKnownLocation = lastKnownLocation

            restService.post("driver/set-location", BasicRequestBody(),
                    driverId!!, lastKnownLocation)

            // The same point goes to both the REST endpoint and the cloud function.
            cloudFunctionsService.updateLocation(driverId!!, lastKnownLocation)

            analyticsService.evtLocationChanged()
            // The distance is sent as text, for example "72.4".
            analyticsService.evtDistanceWhenUpdated(distance.toString() + "")
        } else {
            analyticsService.evtDistanceWhenNotUpdated(distance.toString() + "")
        }
    }

    fun registerForMessaging(fcmToken: String, driverRegId: String?) {
        // Skips the post when the registration id already equals the token, so re-syncing the same
        // driver does not register again.
        if (IdentityUtils.isAppAuthedForDriver(driverInstanceId) && driverRegId != fcmToken) {
            restService.post("driver/register-firebase-cloud-messaging",
                    DriverRegisterCloudMessagingBody(fcmToken), driverId!!, locationService.lastKnownLocation)
        }
    }

    fun authApp() {
        // Posts the current instance ID only when the app is not yet authed for the cached
        // instance id, which is defaulted when null.
        if (driverId != null && !IdentityUtils.isAppAuthedForDriver(driverInstanceId ?: "")) {

            restService.post("driver/{driverId}/update-device-identifier",
                    DriverUpdateDeviceIDBody(IdentityUtils.getInstanceID()), driverId!!, locationService.lastKnownLocation)
        }
    }

    fun registerForMessagingOnNewToken(fcmToken: String) {
        if (driverId != null) {
            // Compares against the registration id cached by the last syncToDriver.
            registerForMessaging(fcmToken, driverRegId)
        }
    }

    fun getStatement(startDate: String, endDate: String): Observable<DriverStatementResponse> {
        // Reports a missing driver through onError instead of throwing, so callers handle it in
        // the stream.
        return if (driverId == null) {
            Observable.error(RuntimeException("Driver Id not found. Please login again."))
        } else {
            restService.postObservable("ledger/search",
                    DriverStatementBody(startDate, endDate, driverId!!))
        }
    }

    fun clearDriverBehaviorSubject() {
        // Emits an empty wrapper but leaves driverId, isOnline and the other cached fields
        // unchanged.
        driverChangePublisher.onNext(NullSafeWrapper(null))
    }

    companion object {

        /**
         * In meters, checked against LocationUtils.calculateDistanceInM.
         */
        const val MIN_LOC_UPDATE_DISTANCE = 50.0
    }
}
