/*
 * Sends app analytics to Amplitude, Firebase Analytics and Crashlytics/Answers from one service.
 * Construction starts Fabric with Crashlytics and quietly identifies an already logged-in user. It
 * then subscribes to AuthService's sign-in changes, so a later sign-in sends a login event and a
 * sign-out clears identity in all three backends. Public evt methods build an EventPayload, whose
 * put writes each property into a JSONObject for Amplitude, a Bundle for Firebase and an Answers
 * event. They hand it to the private evt, which logs it to each backend. The Amplitude and
 * Firebase clients are lazy and are created on first use.
 */
package com.mirenix.driver.business.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.AnswersEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.LoginEvent
import com.crashlytics.android.answers.SignUpEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.mirenix.driver.BuildConfig
import com.mirenix.driver.R
import com.mirenix.driver.utils.AnalyticsUtils

import io.fabric.sdk.android.Fabric
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

class AnalyticsService(val app: Application, val authService: AuthService) {
    companion object {
        private const val PROP_PERMISSION = "permission"
        private const val PROP_USERNAME = "username"
        private const val PROP_UUID = "uuid"
        private const val PROP_WAYPOINT_TYPE = "waypoint_type"
        private const val PROP_SCAN_TYPE = "scan_type"
        private const val PROP_TIME_TO_SCAN = "time_to_scan"
        private const val PROP_SCAN_ATTEMPTS = "scan_attempts"
        /**
         * PROP_SIGN_RESULT, PROP_SCAN_RESULT and PROP_MAP_RESULT all use the key "result", so
         * sign, scan and map events share one property name.
         */
        private const val PROP_SIGN_RESULT = "result"
        private const val PROP_DELIVER_TYPE = "type"
        private const val PROP_DELIVER_REASON = "reason"
        private const val PROP_SCAN_RESULT = "result"
        private const val PROP_MANUAL_TOGGLE_STATE = "state"
        private const val PROP_MANUAL_TOGGLE_SOURCE = "source"
        private const val PROP_MAP_RESULT = "result"
        private const val PROP_INTERACT_PICUP_OFFER_ACTION = "action"

        private const val PROP_THIS_MONTH = "earnings_this_month"
        private const val PROP_THIS_WEEK = "earnings_this_week"
        private const val PROP_TODAY = "earnings_today"
        private const val PROP_ALL_TIME = "earnings_all_time"

        private const val EVT_PERMISSION_FAILURE = "permission_failure"
        private const val EVT_MANUAL_TOGGLE_DRIVER_ONLINE = "manual_toggle_driver_online"
        private const val EVT_CLEARED_SIGNATURE_PAD = "cleared_signature_pad"
        private const val EVT_LAUNCH_3RD_PARTY_MAP = "launch_3rd_party_map"

        private const val EVT_REQUEST_PASSWORD = "user_forgot_password"
        private const val EVT_USER_LOGIN = "user_login"
        private const val EVT_USER_REGISTER = "user_register"
        private const val EVT_VIEW_PARCEL_SCAN_INFO_LIST = "view_parcel_scan_info_list"
        private const val EVT_VIEW_CUSTOMER_PARCEL_INFO_LIST = "view_customer_parcel_info_list"
        private const val EVT_WAYPOINT_MAP_READY = "waypoint_map_ready"
        private const val EVT_PHONE_CONTACT = "phone_contact"
        private const val EVT_ACT_ON_PICUP_OFFER = "act_on_picup_offer"
        private const val EVT_ARRIVED_AT_WAYPOINT = "arrived_at_waypoint"
        private const val EVT_SCAN = "scan"
        private const val EVT_SIGN = "sign"
        private const val EVT_UNABLE_TO_COMPLETE_DELIVERY = "unable_to_deliver"
        private const val EVT_LOCATION_UPDATED = "location_updated"
        private const val EVT_LOCATION_DISTANCE_WHEN_UPDATED = "location_distance_when_updated"
        private const val EVT_LOCATION_DISTANCE_NOT_UPDATED = "location_distance_diff_not_updated"
        private const val EVT_LOCATION_CHANGED = "location_changed"

        private const val EVT_SEND_PASSWORD_RESET = "forgot_password_request"
        private const val EVT_SCREEN_PREFIX = "screen_"

        private val ONBOARD_EVTS = listOf(
                EVT_USER_REGISTER,
                EVT_USER_LOGIN
        )

        private const val PICUP_METHOD = "picup"

        /**
         * Public values for callers to pass as event arguments; UNABLE_TO_REACH_CONTACT and
         * UNABLE_TO_REACH_WAYPOINT become the type of unable_to_deliver events, and SINGLE_SCAN
         * and BULK_SCAN become scan_type.
         */
        const val COLLECTION = "collection"
        const val DELIVERY = "delivery"
        const val UNABLE_TO_DELIVER_PARCELS = "unable_to_deliver_parcels"
        const val UNABLE_TO_REACH_CONTACT = "unable_to_reach_contact"
        const val UNABLE_TO_REACH_WAYPOINT = "unable_to_reach_waypoint"
        const val SINGLE_SCAN = "single_scan"
        const val BULK_SCAN = "bulk_scan"
        const val ACCEPT = "accept"
        const val DECLINE = "decline"
        const val SUCCESS = "success"

        /**
         * Always true here, so Amplitude gets the real key from resources and stays online; if
         * false, it would get a placeholder key and run offline.
         */
        val analyticsBuild: Boolean = true
    }

    /**
     * Collection is switched on when the client is first read, not when the service is built.
     */
    private val firebase: FirebaseAnalytics by lazy {
        val analytics = FirebaseAnalytics.getInstance(appContext)
        analytics.setAnalyticsCollectionEnabled(true)
        analytics
    }

    /**
     * Verbose logging is enabled only when the build type equals "debug", ignoring case; session
     * events and foreground tracking tied to the Application are on in every build.
     */
    private val ampl: AmplitudeClient by lazy {
        val apiKey = if (analyticsBuild) appContext.getString(R.string.amplitude_api_key) else "willNotWork"
        val isDebug = BuildConfig.BUILD_TYPE.equals("debug", true)
        Amplitude.getInstance().initialize(appContext, apiKey)
            .enableForegroundTracking(app)
            .trackSessionEvents(true)
            .setLogLevel(if (isDebug) Log.VERBOSE else Log.WARN)
            .enableLogging(isDebug)
            .setOffline(!analyticsBuild)
    }

    /**
     * Fabric.with runs first so that the Crashlytics static calls below and in later methods have
     * an initialised kit.
     */
    init {
        val isDebug = BuildConfig.BUILD_TYPE.equals("debug", true)
        Fabric.with(Fabric.Builder(appContext).kits(Crashlytics()).debuggable(isDebug).build())

        // Assumes getUuid and getName are non-null whenever isLoggedIn is true; otherwise the !!
        // throws during construction. No login event is sent on this path.
        if (this.authService.isLoggedIn()) {
            passiveLoginUser(authService.getUuid()!!, authService.getName()!!)
            Crashlytics.setUserIdentifier(authService.getUuid()!!)
        }

        // Changes are handled on the computation scheduler. On sign-in, the event is sent only
        // when both uuid and name are present. The empty error handler ends the subscription
        // without logging anything.
        authService.getSignedInChangeObserver()
            .observeOn(Schedulers.computation())
            .subscribe({ signedIn ->
                    if (signedIn) {
                        if (authService.getUuid() != null && authService.getName() != null) {
                            evtLoginUser(authService.getUuid()!!, authService.getName()!!)
                        }
                    } else {
                        logoutUser()
                    }
            }, { })
    }

    /**
     * A getter rather than a stored field, so it reads app each time and is usable from init and
     * the lazy blocks regardless of declaration order.
     */
    private val appContext: Context
        get() {
            return app.applicationContext
        }

    /**
     * Amplitude's user id is the username, while Firebase and Crashlytics use the uuid; the
     * payload's JSON replaces nothing but is sent as Amplitude user properties.
     */
    private fun loginUser(userId: String, username: String, payload: Payload) {
        ampl.setUserId(username)
        ampl.setUserProperties(payload.json)

        firebase.setUserId(userId)
        firebase.setUserProperty(PROP_UUID, userId)
        Crashlytics.setUserIdentifier(userId)
    }

    /**
     * Does the same identity setup as evtLoginUser but with a plain Payload, so no event is
     * logged.
     */
    private fun passiveLoginUser(uuid: String, username: String) {
        val payload = Payload()

        firebase.setUserProperty(PROP_USERNAME, username)
        Crashlytics.setUserName(username)

        payload.put(PROP_USERNAME, username)
        payload.put(PROP_UUID, uuid)
        loginUser(uuid, username, payload)
    }

    /**
     * Undoes loginUser and the username properties in all three backends by setting each to null.
     */
    private fun logoutUser() {
        ampl.clearUserProperties()
        ampl.setUserId(null)

        firebase.setUserId(null)
        firebase.setUserProperty(PROP_UUID, null)
        firebase.setUserProperty(PROP_USERNAME, null)

        Crashlytics.setUserIdentifier(null)
        Crashlytics.setUserName(null)
    }

    /**
     * Null or empty names are ignored. Otherwise, Firebase's current screen is set with no class
     * override, and the name prefixed with "screen_" passes through formatEventName here and again
     * in the EventPayload constructor.
     */
    fun screen(activity: Activity, name: String?) {
        if (name.isNullOrEmpty()) return

        firebase.setCurrentScreen(activity, name, null)
        val eventName: String = AnalyticsUtils.formatEventName(EVT_SCREEN_PREFIX + name)
        evt(EventPayload(eventName))
    }

    /**
     * Amplitude receives the formatted name. For Firebase, user_login is renamed to "login" and
     * user_register to "sign_up"; any other name passes unchanged. Answers picks its log method
     * from the lazily built event type.
     */
    private fun evt(payload: EventPayload) {
        ampl.logEvent(payload.name, payload.json)

        val evtName = when (payload.name) {
            EVT_USER_LOGIN -> "login"
            EVT_USER_REGISTER -> "sign_up"
            else -> payload.name
        }
        firebase.logEvent(evtName, payload.bundle)

        val evt = payload.evt
        if (evt is LoginEvent) {
            Answers.getInstance().logLogin(evt)
        } else if (evt is SignUpEvent) {
            Answers.getInstance().logSignUp(evt)
        } else if (evt is CustomEvent) {
            Answers.getInstance().logCustom(evt)
        }
    }

    /**
     * Identity is set through loginUser before evt, so the login event is sent after the user ids
     * are in place.
     */
    private fun evtLoginUser(uuid: String, username: String) {
        val payload = EventPayload(EVT_USER_LOGIN)

        firebase.setUserProperty(PROP_USERNAME, username)
        Crashlytics.setUserName(username)

        payload.put(PROP_USERNAME, username)
        payload.put(PROP_UUID, "$uuid")
        loginUser(uuid, username, payload)
        evt(payload)
    }

    fun evtWaypointMapReady(result: String) {
        EventPayload(EVT_WAYPOINT_MAP_READY).also {
            it.put(PROP_MAP_RESULT, result)
        }.let(this::evt)
    }

    fun evtPhoneContact() {
        EventPayload(EVT_PHONE_CONTACT).let(this::evt)
    }

    fun evtActOnPicupOffer(action: String) {
        EventPayload(EVT_ACT_ON_PICUP_OFFER).also {
            it.put(PROP_INTERACT_PICUP_OFFER_ACTION, action)
        }.let(this::evt)
    }

    fun evtArrivedAtWaypoint() {
        EventPayload(EVT_ARRIVED_AT_WAYPOINT).let(this::evt)
    }

    /**
     * With the default scanAttempts of 0, or any value below 1, scan_attempts is omitted; an empty
     * waypointType omits waypoint_type. For example, isBulk true and scanAttempts 3 give scan_type
     * "bulk_scan" and scan_attempts "3".
     */
    fun evtScannedParcel(
            action: String,
            waypointType: String,
            isBulk: Boolean,
            secondsTakenToScan: Long,
            scanAttempts: Int = 0
    ) {
        EventPayload(EVT_SCAN).also {
            it.put(PROP_SCAN_TYPE, if (isBulk) BULK_SCAN else SINGLE_SCAN)
            it.put(PROP_TIME_TO_SCAN, AnalyticsUtils.formatSecondsIntoSegments(secondsTakenToScan))

            if (scanAttempts > 0) it.put(PROP_SCAN_ATTEMPTS, scanAttempts.toString())
            if (waypointType.isNotEmpty()) it.put(PROP_WAYPOINT_TYPE, waypointType)

            it.put(PROP_SCAN_RESULT, action)
        }.let(this::evt)
    }

    fun evtSignedParcel(type: String) {
        EventPayload(EVT_SIGN).also {
            it.put(PROP_SIGN_RESULT, type)
        }.let(this::evt)
    }

    /**
     * Sends the unable_to_deliver event with both arguments as properties; the two wrappers below
     * fix the type.
     */
    fun evtUnableToCompleteDelivery(type: String, reason: String) {
        EventPayload(EVT_UNABLE_TO_COMPLETE_DELIVERY).also {
            it.put(PROP_DELIVER_TYPE, type)
            it.put(PROP_DELIVER_REASON, reason)
        }.let(this::evt)
    }

    fun evtUnableToReachContact(reason: String) {
        evtUnableToCompleteDelivery(UNABLE_TO_REACH_CONTACT, reason)
    }

    fun evtUnableToReachWaypoint(reason: String) {
        evtUnableToCompleteDelivery(UNABLE_TO_REACH_WAYPOINT, reason)
    }

    fun evtLocationUpdated() {
        EventPayload(EVT_LOCATION_UPDATED).let(this::evt)
    }

    fun evtLocationChanged() {
        EventPayload(EVT_LOCATION_CHANGED).let(this::evt)
    }

    /**
     * The distance becomes part of the event name rather than a property. For example, "5" gives
     * "location_distance_when_updated5" before formatEventName runs.
     */
    fun evtDistanceWhenUpdated(distance: String) {
        EventPayload(EVT_LOCATION_DISTANCE_WHEN_UPDATED + distance).let(this::evt)
    }

    fun evtDistanceWhenNotUpdated(distance: String) {
        EventPayload(EVT_LOCATION_DISTANCE_NOT_UPDATED + distance).let(this::evt)
    }

    fun evtSendPasswordReset() {
        EventPayload(EVT_SEND_PASSWORD_RESET).let(this::evt)
    }

    /**
     * A throwable takes precedence and its message is then not logged. With no throwable and a
     * null message nothing is recorded; a null tag is written as an empty string.
     */
    fun log(priority: String, tag: String?, message: String?, t: Throwable? = null) {
        if (t != null) {
            Crashlytics.logException(t)
        } else if(message != null) {
            Crashlytics.log("$priority/${tag ?: ""}: $message")
            Crashlytics.log("$priority/${tag ?: ""}: $message")
        }
    }

    /**
     * Holds the same properties in two forms: JSON for Amplitude and a Bundle for Firebase. Values
     * are always stored as strings.
     */
    open class Payload {
        val json: JSONObject = JSONObject()
        val bundle: Bundle = Bundle()

        open fun put(key: String, value: String) {
            // A JSONException is swallowed, so the Bundle still receives the value even if the
            // JSON write fails.
            try {
                json.put(key, value)
            } catch (ex: JSONException) {
            }
            bundle.putString(key, value)
        }
    }

    /**
     * The name is formatted once at construction, and all backends use that formatted name.
     */
    class EventPayload(eventName: String) : Payload() {
        val name: String = AnalyticsUtils.formatEventName(eventName)
        /**
         * Built on the first put or the first read in evt. Login and register names are matched
         * ignoring case and are marked successful with method "picup"; any other name becomes a
         * CustomEvent of the same name.
         */
        val evt: AnswersEvent<*> by lazy {
            when {
                name.equals(EVT_USER_LOGIN, true) -> LoginEvent().putSuccess(true).putMethod(PICUP_METHOD)
                name.equals(EVT_USER_REGISTER, true) -> SignUpEvent().putSuccess(true).putMethod(PICUP_METHOD)
                else -> CustomEvent(name)
            }
        }

        /**
         * Also copies each property into the Answers event's custom attributes, which creates that
         * event if it does not exist yet.
         */
        override fun put(key: String, value: String) {
            super.put(key, value)
            evt.putCustomAttribute(key, value)
        }

        override fun toString(): String {
            // Shows the name and JSON only; the Bundle and Answers event are left out.
            return "EventPayload(name='$name', json='$json')"
        }
    }
}
