/*
 * Hands out Firebase Realtime Database references to fixed top-level child nodes under the root of
 * the default database. Every property is a getter, so each access builds a fresh reference
 * starting from FirebaseDatabase.getInstance(). Callers share no state through this class beyond
 * the database itself.
 */
package com.mirenix.driver.data.client

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class DBClient {

    private val db: FirebaseDatabase
        get() = FirebaseDatabase.getInstance()

    val dbRef: DatabaseReference
        get() = db.reference

    val driversRef: DatabaseReference
        get() = dbRef.child("drivers")

    val authToDriversMappingRef: DatabaseReference
        get() = dbRef.child("uuid-driver-mappings")

    val minVersionCodeRef: DatabaseReference
        get() = dbRef.child("min-app-version-code").apply {
            // Runs on every read of this property, and keeps this node cached and current locally
            // even when no listener is attached.
            keepSynced(true)
        }

    val driverToPicupsMappingRef: DatabaseReference
        get() = dbRef.child("driver-picup-mappings")

    val picupsRef: DatabaseReference
        get() = dbRef.child("enterprise-waypoints")

    val driverEarningsRef: DatabaseReference
        get() = dbRef.child("driver-earnings")

    val failureReasonsRef: DatabaseReference
        get() = dbRef.child("enterprise-failure-reasons").apply {
            keepSynced(true)
        }

    val driverToNotificationsMappingRef: DatabaseReference
        get() = dbRef.child("driver-notifications-for-picup-mappings")


    val notificationsForPicupRef: DatabaseReference
        get() = dbRef.child("enterprise-lottery")
}
