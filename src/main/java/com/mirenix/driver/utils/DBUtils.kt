package com.mirenix.driver.utils

import com.google.firebase.database.DataSnapshot
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.data.model.EarningsDaySummary
import com.mirenix.driver.data.model.EarningsSummary
import com.mirenix.driver.data.model.FailureActions
import com.mirenix.driver.data.model.FailureReasonsState
import com.mirenix.driver.data.model.FirebaseDriver
import com.mirenix.driver.data.model.FirebasePicup
import com.mirenix.driver.data.model.Reason
import java.util.Calendar

/**
 * Database utility functions
 *
 * Methods to help with reading data from a Firebase Realtime Database.
 */
object DBUtils {

    // App nodes
    const val MIN_VERSION_CODE_NODE = "min-app-version-code"
    const val MAP_AUTH_TO_DRIVERS_NODE = "uuid-driver-mappings"
    const val FAILURE_REASONS_NODE = "enterprise-failure-reasons"
    const val DRIVER_EARNINGS_NODE = "driver-earnings"
    const val DRIVER_EARNINGS_DAY = "day"
    const val DRIVER_EARNINGS_WEEK = "week"
    const val DRIVER_EARNINGS_MONTH = "month"

    // Driver node
    const val DRIVERS_NODE = "drivers"

    // Picup node
    const val PICUPS_NODE = "enterprise-waypoints"

    // Notifications for picup node
    const val NOTIFICATIONS_FOR_PICUP_NODE = "enterprise-lottery"

    // Map driver to picups
    const val MAP_DRIVER_TO_PICUPS_NODE = "driver-picup-mappings"

    // Map driver to notifications for picups
    const val MAP_DRIVER_TO_NOTIFICATIONS_NODE = "driver-notifications-for-picup-mappings"

    /**
     * Get IDs from a mapping snapshot
     *
     * @param mapping A data snapshot object that contains mapping data between two different
     * nodes, usually a users uid and a relating node
     * @return List<String> A list of the keys of the mapped ids
     */
    fun getDriverIdsFromMapping(mapping: DataSnapshot): List<String> {
        // An empty or missing node gives an empty list, never null. Only the child keys are
        // collected; their values are ignored.
        val mappedIds = mutableListOf<String>()
        if (mapping.hasChildren()) {
            for (child in mapping.children) {
                // A child snapshot always has a key, since only the database root has a null key.
                mappedIds.add(child.key!!)
            }
        }
        return mappedIds
    }

    /**
     * Get driver from data snapshot
     *
     * @param dbSnapshot A data snapshot object that contains driver information from
     * firebase
     * @return Driver A driver object with information from the firebase db
     */
    fun getDriver(dbSnapshot: DataSnapshot): Driver? =
        dbSnapshot.getValue(FirebaseDriver::class.java)?.toDriver(dbSnapshot.key!!)

    /**
     * Get failure reasons state from data snapshot
     *
     * @param dbSnapshot A data snapshot object that contains failure actions and reasons from
     * firebase
     * @return FailureReasonsState The failure actions and reasons from the firebase db, or an
     * empty state if there are none
     */
    fun getFailureReasonsState(dbSnapshot: DataSnapshot): FailureReasonsState {
        // A missing node, or one that holds a plain value with no children, gives an empty default
        // state.
        return if (dbSnapshot.exists() && dbSnapshot.hasChildren()) {
            FailureReasonsState(
                getFailureActions(dbSnapshot),
                getContactReasons(dbSnapshot),
                getParcelReasons(dbSnapshot),
                getTripReasons(dbSnapshot),
                getWaypointReasons(dbSnapshot)
            )
        } else FailureReasonsState()
    }

    /**
     * Get failure actions from data snapshot
     *
     * @param dbSnapshot A data snapshot object that contains failure action information from
     * firebase
     * @return FailureActions list A list of failure actions objects with information from the
     * firebase db
     */
    private fun getFailureActions(dbSnapshot: DataSnapshot): List<FailureActions> {
        // A missing "actions" child gives an empty list. Entries that read back as null are
        // skipped, so the list can be shorter than the node.
        val actions = if (dbSnapshot.hasChild("actions")) {
            val actionsList = mutableListOf<FailureActions>()
            dbSnapshot.child("actions").children.forEach { snap ->
                snap.getValue(FailureActions::class.java)?.let { actionsList.add(it) }
            }
            actionsList
        } else emptyList<FailureActions>()

        return actions
    }

    /**
     * Get failure reasons for contacting recipients
     *
     * @param dbSnapshot A data snapshot object that contains failure reasons information from
     * firebase
     * @return Reason list A list of Reason objects with information from the
     * firebase db
     */
    private fun getContactReasons(dbSnapshot: DataSnapshot): List<Reason> {
        // Same rule as the failure actions: a missing node gives an empty list, and null entries
        // are dropped.
        val reasons = if (dbSnapshot.hasChild("contact_reasons")) {
            val reasonsList = mutableListOf<Reason>()
            dbSnapshot.child("contact_reasons").children.forEach { snap ->
                snap.getValue(Reason::class.java)?.let { reasonsList.add(it) }
            }
            reasonsList
        } else emptyList<Reason>()

        return reasons
    }

    /**
     * Get failure reasons for picking up a parcel
     *
     * @param dbSnapshot A data snapshot object that contains failure reasons information from
     * firebase
     * @return Reason list A list of Reason objects with information from the
     * firebase db
     */
    private fun getParcelReasons(dbSnapshot: DataSnapshot): List<Reason> {
        // Same rule for "parcel_reasons".
        val reasons = if (dbSnapshot.hasChild("parcel_reasons")) {
            val reasonsList = mutableListOf<Reason>()
            dbSnapshot.child("parcel_reasons").children.forEach { snap ->
                snap.getValue(Reason::class.java)?.let { reasonsList.add(it) }
            }
            reasonsList
        } else emptyList<Reason>()

        return reasons
    }

    /**
     * Get failure reasons for completing a trip
     *
     * @param dbSnapshot A data snapshot object that contains failure reasons information from
     * firebase
     * @return Reason list A list of Reason objects with information from the
     * firebase db
     */
    private fun getTripReasons(dbSnapshot: DataSnapshot): List<Reason> {
        // Same rule for "trip_reasons".
        val reasons = if (dbSnapshot.hasChild("trip_reasons")) {
            val reasonsList = mutableListOf<Reason>()
            dbSnapshot.child("trip_reasons").children.forEach { snap ->
                snap.getValue(Reason::class.java)?.let { reasonsList.add(it) }
            }
            reasonsList
        } else emptyList<Reason>()

        return reasons
    }

    /**
     * Get failure reasons for completing a waypoint
     *
     * @param dbSnapshot A data snapshot object that contains failure reasons information from
     * firebase
     * @return Reason list A list of Reason objects with information from the
     * firebase db
     */
    private fun getWaypointReasons(dbSnapshot: DataSnapshot): List<Reason> {
        // Same rule for "waypoint_reasons".
        val reasons = if (dbSnapshot.hasChild("waypoint_reasons")) {
            val reasonsList = mutableListOf<Reason>()
            dbSnapshot.child("waypoint_reasons").children.forEach { snap ->
                snap.getValue(Reason::class.java)?.let { reasonsList.add(it) }
            }
            reasonsList
        } else emptyList<Reason>()

        return reasons
    }

    /**
     * Get IDs from a mapping snapshot
     *
     * @param mapping A data snapshot object that contains mapping data between two different
     * nodes, usually a users uid and a relating node
     * @return List<String> A list of the keys of the mapped ids
     */
    fun getPicupIdsFromMapping(mapping: DataSnapshot): List<String> {
        // An empty or missing node gives an empty list. Only the child keys are collected.
        val mappedIds = mutableListOf<String>()
        if (mapping.hasChildren()) {
            for (child in mapping.children) {
                mappedIds.add(child.key!!)
            }
        }
        return mappedIds
    }

    /**
     * Get picup from firebase mapping
     *
     * @param dbSnapshot A data snapshot object that contains picup data from firebase
     * @return FirebasePicup mapped from given data snapshot
     */
    fun getFirebasePicup(dbSnapshot: DataSnapshot): FirebasePicup? =
        dbSnapshot.getValue(FirebasePicup::class.java)

    /**
     * Get earnings from firebase mapping
     *
     * @param dbSnapshot A data snapshot object that contains earnings data from firebase
     * @return DriverEarnings returns earnings for a given driver
     */
    fun getDriverEarnings(dbSnapshot: DataSnapshot): DriverEarnings {
        // Each period starts as an empty summary, so a period with no node is returned empty
        // rather than null.
        var daySummary: EarningsDaySummary? = EarningsDaySummary()
        var weekSummary: EarningsSummary? = EarningsSummary()
        var monthSummary: EarningsSummary? = EarningsSummary()
        var overallSummary: EarningsSummary? = EarningsSummary()

        dbSnapshot.children.forEach { snapshot ->
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            // Calendar.MONTH is zero-based, so adding 1 gives 1..12. It is then zero-padded, e.g.
            // 3 becomes "03", to match the stored keys.
            val unformattedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            val month = if (unformattedMonth < 10) "0$unformattedMonth" else "$unformattedMonth"
            if (snapshot.key == DRIVER_EARNINGS_DAY) {
                val unformattedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                val day = if (unformattedDay < 10) "0$unformattedDay" else "$unformattedDay"
                // The lookup path is day/<year>/<MM>/<dd>, e.g. day/<year>/03/07.
                if (snapshot.child(year).child(month).child(day).exists()) {
                    daySummary = snapshot.child(year).child(month).child(day)
                        .getValue(EarningsDaySummary::class.java)
                }
            } else if (snapshot.key == DRIVER_EARNINGS_WEEK) {
                // WEEK_OF_YEAR follows the locale's week rules and can be 1 in late December. It
                // is still stored under the current calendar year, zero-padded, e.g. 5 becomes
                // "05".
                val unformattedWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
                val week = if (unformattedWeek < 10) "0$unformattedWeek" else "$unformattedWeek"
                if (snapshot.child(year).child(week).exists()) {
                    weekSummary = snapshot.child(year).child(week)
                        .getValue(EarningsSummary::class.java)
                }
            } else if (snapshot.key == DRIVER_EARNINGS_MONTH) {
                // The path is month/<year>/<MM>, using the same padded month as the day lookup.
                if (snapshot.child(year).child(month).exists()) {
                    monthSummary = snapshot.child(year).child(month)
                        .getValue(EarningsSummary::class.java)
                }
            } else {
                // Any child other than day, week or month is read as the overall summary. If there
                // are several, the last one wins, and a value that cannot be read replaces the
                // default with null.
                overallSummary = snapshot.getValue(EarningsSummary::class.java)
            }
        }

        return DriverEarnings(daySummary, weekSummary, monthSummary, overallSummary)
    }
}
