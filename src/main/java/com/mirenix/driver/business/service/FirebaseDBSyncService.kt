/*
 * Mirrors one driver's Firebase Realtime Database records into the app's local services while a
 * sync session is running. start() listens to the minimum version code and the failure reasons,
 * and does a one-shot read of the auth-to-driver mapping. Once a driver id is known, it also
 * listens to that driver's record, earnings and driver-to-picup mapping. The mapping listener
 * checks candidate picup ids one read at a time and attaches a value listener to the first active
 * one, which then feeds PicupService. The running flag, driverId and picupId are shared by all
 * callbacks, and every stop helper rebuilds its reference from those ids.
 */
package com.mirenix.driver.business.service

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.preference.PreferenceManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.mirenix.driver.R
import com.mirenix.driver.data.client.DBClient
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.utils.DBUtils
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

class FirebaseDBSyncService(
    private val dbClient: DBClient,
    private val authService: AuthService,
    private val forceUpdateService: ForceUpdateService,
    private val driverService: DriverService,
    private val driverEarningsService: DriverEarningsService,
    private val picupService: PicupService,
    private val failureReasonsService: FailureReasonsService,
    private val context: Context
) {

    /**
     * Guards only the running flag; the listener start and stop calls run after the lock is
     * released.
     */
    private val runningLock: Object = Object()
    private var running: Boolean = false

    /**
     * If this is already set when start() runs, the driver-scoped listeners are attached at once,
     * without waiting for the mapping read.
     */
    internal var driverId: String? = null
    private var picupId: String? = null

    private var notificationIdsList: List<String> = listOf()

    /**
     * Assigned only by startPicupMappingListening; reading it before the first assignment throws,
     * so it must be set before stopPicupMappingListening is reached with a non-null driverId.
     */
    private lateinit var driverPicupMappingsRef: DatabaseReference

    fun start() {

        // The check and the set happen under one lock, so a second start() while running returns
        // without registering anything twice.
        synchronized(runningLock) {
            if (running) {
                return
            }

            running = true
        }

        // The mapping is read once, so a driver change made later is only picked up by a later
        // start().
        startDriverMappingListening()
        startMinVersionCodeListening()
        startFailureReasonsListening()

        driverId?.let {
            startDriverListening()
            startMyDriverEarningsListening()
            startPicupMappingListening()
        }
    }

    /**
     * With clear = false, the listeners are detached but driverId and picupId are kept, so the
     * next start() reattaches to the same driver straight away. When not running, clear still
     * wipes the ids.
     */
    fun stop(clear: Boolean = true) {

        synchronized (runningLock) {
            if (!running) {
                if (clear) {
                    clearLocal()
                }
                return
            }

            running = false
        }

        // Listeners are detached before clearLocal because the stop helpers rebuild their
        // references from driverId and picupId; clearing first would leave the listeners attached.
        stopPicupMappingListening()
        stopMyDriverEarningsListening()
        stopDriverListening()
        stopPicupListening()
        stopFailureReasonsListening()
        stopMinVersionCodeListening()

        if (clear) {
            clearLocal()
        }
    }

    fun clearLocal() {
        driverId = null
        picupId = null
        notificationIdsList = listOf()
    }

    private val minVersionCodeListener: ValueEventListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(dbError: DatabaseError) {
                // Do nothing
            }

            override fun onDataChange(dbSnapshot: DataSnapshot) {
                if (dbSnapshot.exists()) {
                    // Numbers are read as Long and then narrowed with toInt(); the exists() check
                    // is what keeps the !! from failing on a missing node.
                    val minVersionCode = dbSnapshot.getValue(Long::class.java)
                    updateMinVersionCode(minVersionCode!!.toInt())
                }
            }
        }
    }

    private fun startMinVersionCodeListening() {
        // Removing before adding keeps a repeated start from stacking the same listener twice; the
        // lazy delegate gives one instance, so the removal matches the earlier registration.
        dbClient.minVersionCodeRef.removeEventListener(minVersionCodeListener)
        dbClient.minVersionCodeRef.addValueEventListener(minVersionCodeListener)
    }

    private fun stopMinVersionCodeListening() {
        dbClient.minVersionCodeRef.removeEventListener(minVersionCodeListener)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun updateMinVersionCode(minVersionCode: Int) {
        forceUpdateService.syncForceUpdate(minVersionCode)
    }

    private fun isRunning(): Boolean = synchronized(runningLock) { running }

    private fun startDriverMappingListening() {
        // The !! requires a signed-in user when start() is called; otherwise this throws.
        dbClient.authToDriversMappingRef.child(authService.getUuid()!!)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dbSnapshot: DataSnapshot) {
                    // The read completes asynchronously, so a result that arrives after stop() is
                    // ignored.
                    if (!isRunning()) return
                    // There is only ever one driver at the moment, and it is allowed to change
                    val driverIds = DBUtils.getDriverIdsFromMapping(dbSnapshot)
                    // Only the first id is used: a mapping that yields [d1, d2] tracks d1 alone.
                    if (driverIds.isNotEmpty()) {
                        val driverId = driverIds[0]
                        if (driverId != this@FirebaseDBSyncService.driverId) {
                            // Teardown runs while driverId still holds the old id, because the
                            // stop helpers build references from it. Earnings and picup are reset
                            // in the services so the old driver's data does not linger.
                            stopDriverListening()
                            stopMyDriverEarningsListening()
                            removeDriverEarnings()
                            stopPicupMappingListening()
                            stopPicupListening()
                            removePicup()
                            this@FirebaseDBSyncService.driverId =
                                driverId
                            this@FirebaseDBSyncService.driverId?.let {
                                startDriverListening()
                                startMyDriverEarningsListening()
                                startPicupMappingListening()
                            }
                        }
                    }
                }

                override fun onCancelled(dbError: DatabaseError) {
                    // Do nothing
                }
            })
    }

    private fun startDriverListening() {
        driverId?.let {
            val driverRef = dbClient.driversRef.child(it)
            driverRef.removeEventListener(driverValueListener)
            driverRef.addValueEventListener(driverValueListener)
        }
    }

    private fun stopDriverListening() {
        driverId?.let {
            val driverRef = dbClient.driversRef.child(it)
            driverRef.removeEventListener(driverValueListener)
        }
    }

    private val driverValueListener: ValueEventListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(dbError: DatabaseError) {
                // Do nothing
            }

            override fun onDataChange(dbSnapshot: DataSnapshot) {
                updateDriver(dbSnapshot)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun updateDriver(dbSnapshot: DataSnapshot) {
        // A null driver is still passed to syncToDriver, but Intercom attributes and prefs are
        // only updated for a non-null one.
        val driver = DBUtils.getDriver(dbSnapshot)
        driverService.syncToDriver(driver)
        driver?.let { driverService.updateDriverAttributesForIntercom(it) }
        setCurrentDriverIdInPrefs(driver)
    }

    fun setCurrentDriverIdInPrefs(driver: Driver?) {
        // driver.id only decides whether to write; the stored value is this service's driverId.
        // commit() writes synchronously.
        if (driver?.id != null) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(
                this.context.applicationContext
            )
            val editor = prefs.edit()
            editor.putString(context.resources?.getString(R.string.pref_driver_id), driverId)
            editor.commit()
        }
    }

    private fun startMyDriverEarningsListening() {
        driverId?.let {
            dbClient.driverEarningsRef.child(it).removeEventListener(myDriverEarningsValueListener)
            dbClient.driverEarningsRef.child(it).addValueEventListener(myDriverEarningsValueListener)
        }
    }

    private fun stopMyDriverEarningsListening() {
        driverId?.let {
            dbClient.driverEarningsRef.child(it).removeEventListener(myDriverEarningsValueListener)
        }
    }

    private val myDriverEarningsValueListener: ValueEventListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(dbError: DatabaseError) {
                // Do nothing
            }

            /**
             * A missing earnings node pushes the no-earnings instance rather than leaving the last
             * values in place.
             */
            override fun onDataChange(dbSnapshot: DataSnapshot) {
                if (dbSnapshot.exists()) {
                    updateDriverEarnings(dbSnapshot)
                } else {
                    removeDriverEarnings()
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun removeDriverEarnings() {
        driverEarningsService.syncToDriverEarnings(DriverEarnings.noEarningsInstance())
    }

    fun updateDriverEarnings(dbSnapshot: DataSnapshot) {
        val driverEarnings = DBUtils.getDriverEarnings(dbSnapshot)
        driverEarningsService.syncToDriverEarnings(driverEarnings)
    }

    fun startPicupMappingListening() {
        // driverId must be non-null here, or the !! throws. The reference is stored so the stop
        // call detaches the exact reference that was registered.
        driverPicupMappingsRef =
            dbClient.driverToPicupsMappingRef.child(driverId!!)
        driverPicupMappingsRef.removeEventListener(driverToPicupMappingListener)
        driverPicupMappingsRef.addValueEventListener(
            driverToPicupMappingListener
        )
    }

    private fun stopPicupMappingListening() {
        // This guard stands in for checking whether the lateinit reference has been assigned.
        if (driverId != null) {
            driverPicupMappingsRef.removeEventListener(
                driverToPicupMappingListener
            )
        }
    }

    private val driverToPicupMappingListener: ValueEventListener by lazy {
        object : ValueEventListener {
            /**
             * Unlike the other listeners, a cancelled mapping read clears the current picup.
             */
            override fun onCancelled(dbError: DatabaseError) {
                removePicup()
            }

            override fun onDataChange(dbSnapshot: DataSnapshot) {
                // An empty or missing mapping clears the picup; any children start a new search
                // for an active one.
                if (dbSnapshot.hasChildren()) {
                    addPicupFromMapping(dbSnapshot)
                } else {
                    removePicup()
                }
            }
        }
    }

    internal fun addPicupFromMapping(dbSnapshot: DataSnapshot) {
        val picupIds =
            DBUtils.getPicupIdsFromMapping(dbSnapshot)
        // The id list is sent even when it is empty, in which case the attribute is the list's
        // string form, "[]".
        Intercom.client().updateUser(
            UserAttributes.Builder()
                .withCustomAttribute("current_picup", picupIds.toString())
                .build()
        )
        if (picupIds.isNotEmpty()) {
            findActivePicupRecursive(picupIds.listIterator())
        }
    }

    /**
     * Ids are checked one at a time, and each read waits for the previous one to finish. The chain
     * stops at the first active picup. For example, with [a, b, c], where a is inactive and b is
     * active, c is never read. A failed read moves on to the next id. If none is active, the
     * current picup is left unchanged. A read that returns after stop() ends the chain and starts
     * no listener. The caller must pass an iterator that has at least one element.
     */
    fun findActivePicupRecursive(picupIdList: Iterator<String>) {
        val picupIdToCheck = picupIdList.next()
        // The single-value read detaches itself after one result, so each candidate costs one read
        // and leaves no listener behind.
        dbClient.picupsRef.child(picupIdToCheck)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(dbError: DatabaseError) {
                    if (picupIdList.hasNext()) {
                        findActivePicupRecursive(picupIdList)
                    }
                }

                override fun onDataChange(dbSnapshot: DataSnapshot) {
                    if (!isRunning()) return
                    if (!trackPicupIfActive(dbSnapshot) && picupIdList.hasNext()) {
                        findActivePicupRecursive(picupIdList)
                    }
                }
            })
    }

    /**
     * Returns true only for an active picup, after moving the value listener to it. For example, a
     * snapshot with key p7 and active = true stops the listener on the old picupId, sets picupId
     * to p7, and listens to picups/p7.
     */
    fun trackPicupIfActive(dbSnapshot: DataSnapshot): Boolean {
        val firebasePicupId = dbSnapshot.key
        val firebasePicup = DBUtils.getFirebasePicup(dbSnapshot)

        if (firebasePicup != null && firebasePicup.active) {
            // Must run before picupId is reassigned, because it builds the old reference from
            // picupId.
            stopPicupListening()
            picupId = firebasePicupId
            startPicupListening()
            return true
        }

        return false
    }

    private fun startPicupListening() {
        picupId?.let {
            val picupRef = dbClient.picupsRef.child(it)
            picupRef.removeEventListener(picupValueListener)
            picupRef.addValueEventListener(picupValueListener)
        }
    }

    private fun stopPicupListening() {
        picupId?.let {
            val picupRef = dbClient.picupsRef.child(it)
            picupRef.removeEventListener(picupValueListener)
        }
    }

    private val picupValueListener: ValueEventListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(dbError: DatabaseError) {
                // Do nothing
            }

            /**
             * Tracking ends if the picup disappears, turns inactive or is reassigned. For example,
             * current_driver_id "d2" while driverId is "d1" leads to removePicup().
             */
            override fun onDataChange(dbSnapshot: DataSnapshot) {
                val firebasePicup = DBUtils.getFirebasePicup(dbSnapshot)
                if (firebasePicup == null ||
                    !firebasePicup.active ||
                    firebasePicup.current_driver_id != this@FirebaseDBSyncService.driverId
                ) {
                    removePicup()
                } else {
                    // The snapshot comes from a child reference, so its key is the picup id that
                    // the !! relies on.
                    updatePicup(firebasePicup.toPicup(dbSnapshot.key!!))
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun removePicup() {
        // This runs before picupId is nulled, since the listener reference is rebuilt from that
        // id; the service is then told there is no picup.
        stopPicupListening()

        picupService.syncToPicup(null)
        picupId = null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun updatePicup(picup: Picup) {
        picupService.syncToPicup(picup)
    }

    private fun startFailureReasonsListening() {
        dbClient.failureReasonsRef.removeEventListener(failureReasonsValueListener)
        dbClient.failureReasonsRef.addValueEventListener(failureReasonsValueListener)
    }

    private fun stopFailureReasonsListening() {
        dbClient.failureReasonsRef.removeEventListener(failureReasonsValueListener)
    }

    private val failureReasonsValueListener: ValueEventListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(dberror: DatabaseError) {
                // Do nothing
            }

            override fun onDataChange(dbSnapshot: DataSnapshot) {
                updateFailureReasons(dbSnapshot)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun updateFailureReasons(dbSnapshot: DataSnapshot) {
        // Every change to the failure reasons node, including its removal, is turned into a state
        // and pushed to the service; no exists() check is made.
        val failureReasonsState = DBUtils.getFailureReasonsState(dbSnapshot)
        failureReasonsService.syncToFailureReasons(failureReasonsState)
    }
}
