/*
 * Holds relative server request paths and the names of their parameters. A segment in braces, such
 * as {driverId}, is a placeholder whose name matches one of the PATH_ constants below. The route
 * strings must match the server's paths exactly, so changing one changes which endpoint a request
 * reaches.
 */
package com.mirenix.driver.utils

object CommandUtils {

    /* Base route implementations */
    const val ROUTE_OFFER_ACCEPT_REQUEST = "notifications-for-picup/driver-accept"
    const val ROUTE_OFFER_DECLINE_REQUEST = "notifications-for-picup/driver-reject"
    const val ROUTE_DRIVER_ONLINE_REQUEST = "driver/online"
    const val ROUTE_DRIVER_OFFLINE_REQUEST = "driver/offline"
    const val ROUTE_DRIVER_LOCATION_REQUEST = "driver/set-location"
    /**
     * The {driverId} placeholder pairs with PATH_DRIVER_ID.
     */
    const val ROUTE_DRIVER_SET_ACTING_AS_REQUEST = "driver/{driverId}/set-acting-as"
    const val ROUTE_DRIVER_UPDATE_VEHICLES_REQUEST = "driver/{driverId}/update-vehicles"
    const val ROUTE_PICUP_SET_ODO_READING = "picup/set-odometer-reading"
    /**
     * The {picupId} placeholder pairs with PATH_PICUP_ID.
     */
    const val ROUTE_PICUP_SET_TELEMATICS_ID = "picup/{picupId}/assign-telematics-id"
    const val ROUTE_PICUP_CONTACT_UNREACHABLE = "picup/contact-unreachable-v3"
    const val ROUTE_PICUP_DRIVER_UNABLE_ARRIVE_WAYPOINT = "picup/driver-unable-to-arrive-at-waypoint-v2"
    const val ROUTE_PICUP_ARRIVED_AT_WAYPOINT = "picup/driver-arrive-at-waypoint"
    const val ROUTE_PICUP_FINALIZE_AT_WAYPOINT = "picup/finalize-at-waypoint"
    const val ROUTE_PICUP_FINALIZE_AT_CONTACT = "picup/finalize-at-contact"
    const val ROUTE_DRIVER_UPDATE_DEVICE_ID = "driver/{driverId}/update-device-identifier"
    const val ROUTE_DRIVER_REGISTER_MESSAGING = "driver/register-firebase-cloud-messaging"
    const val ROUTE_PICUP_UPDATE_PHOTO_VERIFY_URL = "picup/update-contact-verify-url"
    const val ROUTE_PICUP_UPDATE_CONTACT_SIGNATURE_URL = "picup/set-signature-url"
    const val ROUTE_DRIVER_STATEMENT = "ledger/search"
    /**
     * This route and ROUTE_ENTERPRISE_BUSINESS_DETAILS both use {businessId}, which either
     * business constant can fill.
     */
    const val ROUTE_GET_BRANDING = "enterprise/{businessId}/get-branding"

    const val ROUTE_ENTERPRISE_BUSINESS_DETAILS = "enterprise/{businessId}/business-details"
    const val ROUTE_PICUP_CHANGE_NEXT_WAYPOINT = "picup/change-next-waypoint"
    const val ROUTE_USER_CREATE_WITH_UUID = "user/create-with-uuid"
    /**
     * The {userId} placeholder pairs with PATH_USER_ID.
     */
    const val ROUTE_USER_CREATE_DRIVER = "user/{userId}/create-driver"
    /**
     * Unlike the other routes, this one ends in "?", and QUERY_FIREBASE_KEY names a query
     * parameter rather than a path segment.
     */
    const val ROUTE_FIREBASE_NEW_USER = "signupNewUser?"

    const val ROUTE_USER_SEND_SIGNUP_EMAIL = "driver/signup"

    /* Path end param implementations */
    const val QUERY_FIREBASE_KEY = "key"
    const val PATH_PICUP_ID = "picupId"
    const val PATH_DRIVER_ID = "driverId"

    // User sign up
    const val PATH_USER_ID = "userId"

    // Enterprise
    const val PATH_BUSINESS_ID = "businessId"
    /**
     * Same text as PATH_BUSINESS_ID, so both name the {businessId} placeholder.
     */
    const val PATH_ENTERPRISE_BUSINESS = "businessId"
}
