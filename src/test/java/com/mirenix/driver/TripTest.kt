/*
 * Tests the active trip. Each screen test runs dashboard(), which resets TestWorld, writes a
 * driver account, its picup mapping and the picup record "pic1" into the Firebase database, signs
 * in and builds the dashboard. Views are found and clicked by their visible text, and body() waits
 * for the backend to record a POST and returns its JSON. The last two tests check PicupUtils and
 * Waypoint.isDone directly on model objects. The h1600dp qualifier gives every test a 1600 dp tall
 * screen.
 */
package com.mirenix.driver

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.mirenix.driver.data.model.ParcelsOverview
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.data.model.Waypoint
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.fragment.PicupSummaryFragment
import com.mirenix.driver.ui.fragment.TelematicsScanFragment
import com.mirenix.driver.utils.PicupUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The active trip, from the dashboard of a signed-in driver whose picup "pic1" is in the database stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class TripTest {

    @Test
    fun summaryStartsTheActiveWaypoint() {
        // With next_waypoint_index 0 the summary fragment shows, listing the waypoints' addresses.
        val dash = dashboard(picup())
        assertNotNull(dash.supportFragmentManager.findFragmentByTag(PicupSummaryFragment.TAG))
        assertNotNull(text(dash, "2 Deliver St"))
        click(dash, "Start")
        // Start opens the progress screen for the active waypoint, index 0.
        assertEquals(0, waypointIndexOf(shadowOf(dash).nextStartedActivity))
    }

    @Test
    fun aContractorChangesTheNextWaypoint() {
        // Collection done and next at 1, with the driver record's acting_as set to 1, shows the
        // "Do Instead" action.
        val dash = dashboard(picup(next = 1, doneCollection = true), mapOf("acting_as" to 1))
        click(dash, "Do Instead")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dash.getString(R.string.change_waypoint_dialog_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The parsed body holds numbers as doubles, so the expected values are 2.0 and 0.0.
        assertEquals(mapOf("picup_id" to "pic1", "new_next_waypoint_index" to 2.0, "change_action" to 0.0), body("picup/change-next-waypoint"))
    }

    @Test
    fun telematicsScanIsAssignedToThePicup() {
        // The flag makes the dashboard show the scan step before anything else.
        val dash = dashboard(picup() + mapOf("is_telematics_id_required" to true))
        assertNotNull(dash.supportFragmentManager.findFragmentByTag(TelematicsScanFragment.TAG))
        // The scanned text is JSON with a telematics_id field.
        scan(dash, "{\"telematics_id\":\"TEL-7\"}")
        assertNotNull(text(dash, "TEL-7"))
        click(dash, "Accept")
        // Accept posts only the scanned id to the picup's assign path.
        assertEquals(mapOf("telematics_id" to "TEL-7"), body("picup/pic1/assign-telematics-id"))
        // The confirmation toast follows the backend's answer, so the test polls for it.
        waitFor { ShadowToast.getTextOfLatestToast() == "Telematics ID Set" }
    }

    @Test
    fun telematicsScanRefusesNothingAndUnreadableCodes() {
        val dash = dashboard(picup() + mapOf("is_telematics_id_required" to true))
        // Accept before any scan gives a toast and sends nothing.
        click(dash, "Accept")
        assertEquals("No Telematics ID scanned", ShadowToast.getTextOfLatestToast())
        // a good read, then an unreadable one: the unreadable read drops the good one
        scan(dash, "{\"telematics_id\":\"TEL-7\"}")
        // A read that is not JSON shows an error and drops the earlier good read.
        scan(dash, "TEL-7 not json")
        assertNotNull(text(dash, "Error Reading Telematics Info"))
        assertNotNull(text(dash, "Please scan Telematics ID"))
        click(dash, "Accept")
        assertEquals("No Telematics ID scanned", ShadowToast.getTextOfLatestToast())
        // No assign request was ever sent.
        assertTrue(TestWorld.backend.getRequests().none { it.path.endsWith("assign-telematics-id") })
    }

    @Test
    fun progressScreenShowsTheWaypointAndHandsOnToTheMapsApp() {
        val progress = openWaypoint(dashboard(picup()), "Start")
        // Waypoint 0 has two collections, so the screen is titled Collection.
        assertEquals("Collection", progress.title.toString())
        // The screen shows this shorter text, not the full stored address "1 Collect Rd, Town,
        // Region".
        assertNotNull(text(progress, "1 Collect Rd, Town"))
        // Parcel and contact counts of waypoint 0: R1 and R2, and one contact.
        assertEquals("2", progress.findViewById<TextView>(R.id.num_parcels)!!.text.toString())
        assertEquals("1", progress.findViewById<TextView>(R.id.num_contacts)!!.text.toString())

        progress.findViewById<View>(R.id.navigation_fab)!!.performClick()
        // No installed activity handles the navigation intent, so a toast appears instead.
        assertEquals("No directions app available", ShadowToast.getTextOfLatestToast())

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(progress.packageManager).addActivityIfNotPresent(maps)
        // Registers a maps activity that takes VIEW intents with the google.navigation scheme.
        shadowOf(progress.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("google.navigation"); addCategory(Intent.CATEGORY_DEFAULT) })
        progress.findViewById<View>(R.id.navigation_fab)!!.performClick()
        val nav = shadowOf(progress).nextStartedActivity
        // Waypoint 0's location is -33.9 + 0/10.0 = -33.9, 18.4.
        assertEquals(Uri.parse("google.navigation:q=-33.9,18.4"), nav.data)
        // The intent names the maps package directly.
        assertEquals("com.google.android.apps.maps", nav.`package`)
    }

    @Test
    fun progressScreenWithoutAWaypointIndexFinishes() {
        TestWorld.reset()
        // Built without an intent, so no waypoint index extra.
        val progress = Robolectric.buildActivity(WaypointProgressMVVMActivity::class.java).create().get()
        assertEquals("Waypoint not found. Please try again.", ShadowToast.getTextOfLatestToast())
        // Without an index the screen shows a toast and finishes.
        assertTrue(progress.isFinishing)
    }

    @Test
    fun driverArrivesAtTheNextWaypoint() {
        val dash = dashboard(picup())
        val progress = openWaypoint(dash, "Start")
        val proceed = progress.findViewById<Button>(R.id.btn_proceed)!!
        // Before arrival the button offers to arrive for a collection.
        assertEquals(progress.getString(R.string.im_here_to_collect_caps), proceed.text.toString())
        proceed.performClick()
        // The click posts the arrival for waypoint 0 of pic1.
        assertEquals(mapOf("picup_id" to "pic1", "waypoint_index" to 0.0), body("picup/driver-arrive-at-waypoint"))

        // the backend records the arrival
        TestWorld.db("enterprise-waypoints/pic1/arrived_at_waypoint_index", 0)
        // Once the arrival is written, the same button switches to confirming the picup.
        assertEquals(progress.getString(R.string.confirm_picup), proceed.text.toString())
    }

    @Test
    fun anArrivedWaypointOpensByItselfAndCannotBeLeft() {
        // arrived_at_waypoint_index 0 makes the dashboard open the progress screen without a
        // click.
        val dash = dashboard(picup() + mapOf("arrived_at_waypoint_index" to 0))
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(0, waypointIndexOf(intent))
        val screen = Robolectric.buildActivity(WaypointProgressMVVMActivity::class.java, intent).setup()
        TestWorld.idle(1000)
        screen.pause().resume() // the driver comes back from a contact's scan or sign screen
        val progress = screen.get()
        progress.onBackPressed() // folds the contacts sheet away
        // The first back folds the contacts sheet; the second is refused with a toast.
        progress.onBackPressed()
        assertEquals(progress.getString(R.string.waypoint_progress_cannot_leave), ShadowToast.getTextOfLatestToast())
        assertFalse(progress.isFinishing)
    }

    @Test
    fun activeWaypointIsTheLaterOfArrivedAndNext() {
        // Arrived 1 and next 2 give 2; arrived 1 alone gives 1; neither gives -1.
        assertEquals(2, PicupUtils.getCurrentWaypointIndex(Picup(arrived_at_waypoint_index = 1, next_waypoint_index = 2)))
        assertEquals(1, PicupUtils.getCurrentWaypointIndex(Picup(arrived_at_waypoint_index = 1)))
        assertEquals(-1, PicupUtils.getCurrentWaypointIndex(Picup()))
        assertTrue(PicupUtils.isWaypointArrived(Picup(arrived_at_waypoint_index = 0), 0))
        // Only arrived_at_waypoint_index counts as arrived; next_waypoint_index 0 does not.
        assertFalse(PicupUtils.isWaypointArrived(Picup(next_waypoint_index = 0), 0))
    }

    @Test
    fun waypointIsDoneFailedOrSkipped() {
        // collections is 1 for a collection waypoint and 0 for a delivery, with delivery_count set
        // to 1 − collections.
        fun wp(collections: Int, arrived: Boolean, finalized: Boolean, overview: ParcelsOverview, unable: String? = null) =
            Waypoint(collection_count = collections, delivery_count = 1 - collections, parcels_overview = overview,
                when_arrived_at_waypoint = if (arrived) "t1" else null, when_finalized_at_waypoint = if (finalized) "t2" else null,
                when_unable_to_arrive_at_waypoint = unable)
        // a collection is done when nothing is left to collect, a delivery when nothing is left to deliver
        assertTrue(wp(1, true, true, ParcelsOverview(parcels_pending_collection = 0, parcels_pending_delivery = 1, total_parcels = 1)).isDone())
        assertFalse(wp(1, true, true, ParcelsOverview(parcels_pending_collection = 1, total_parcels = 1)).isDone())
        assertFalse(wp(0, true, true, ParcelsOverview(parcels_pending_delivery = 1, total_parcels = 1)).isDone())
        // Arrived but not finalized is not done.
        assertFalse(wp(0, true, false, ParcelsOverview(total_parcels = 1)).isDone())
        // never reached: done when the driver could not get there or every parcel failed collection
        assertTrue(wp(0, false, false, ParcelsOverview(total_parcels = 1), unable = "t3").isDone())
        // 2 of 2 parcels failed collection counts as done; 1 of 2 does not.
        assertTrue(wp(0, false, false, ParcelsOverview(parcels_failed_collection = 2, total_parcels = 2)).isDone())
        assertFalse(wp(0, false, false, ParcelsOverview(parcels_failed_collection = 1, total_parcels = 2)).isDone())

        val picup = Picup(waypoints = listOf(Waypoint(failure_reason_key = "closed"), Waypoint(when_skipped_waypoint = "t")))
        // A failure_reason_key marks waypoint 0 failed; when_skipped_waypoint marks waypoint 1
        // skipped.
        assertTrue(PicupUtils.isWaypointFailed(picup, 0))
        assertFalse(PicupUtils.isWaypointSkipped(picup, 0))
        assertTrue(PicupUtils.isWaypointSkipped(picup, 1))
        assertFalse(PicupUtils.isWaypointFailed(picup, 1))
    }

    // ---- the world: a driver with picup pic1 (collection at 0, deliveries after) ----

    private fun picup(next: Int = 0, doneCollection: Boolean = false) = mapOf(
        "current_driver_id" to "drv1", "owner" to "biz1", "picup_state" to "Underway", "customer_reference" to "CR-9",
        "next_waypoint_index" to next,
        "waypoints" to listOf(
            waypoint(0, "1 Collect Rd, Town, Region", "Col A", done = doneCollection),
            waypoint(1, "2 Deliver St", "Del B"),
            waypoint(2, "3 Other Ave", "Del C")),
        "parcels" to listOf(parcel("R1", 1), parcel("R2", 2)))

    /**
     * Waypoint i is at latitude -33.9 + i/10 (i = 1 gives -33.8). Waypoint 0 collects R1 and R2;
     * each later waypoint delivers one parcel, "R$i". done sets pending collection to 0 and fills
     * both timestamps.
     */
    private fun waypoint(i: Int, address: String, contact: String, done: Boolean = false) = mapOf(
        "waypoint_index" to i, "address" to address, "location" to listOf(-33.9 + i / 10.0, 18.4),
        "distance" to 2500, "duration" to "10 mins",
        "collection_count" to (if (i == 0) 2 else 0), "delivery_count" to (if (i == 0) 0 else 1),
        "contacts" to listOf(mapOf("name" to contact, "telephone" to "0110000000", "waypoint_index" to i,
            (if (i == 0) "collection_parcels" else "delivery_parcels") to (if (i == 0) listOf("R1", "R2") else listOf("R$i")))),
        "parcels_overview" to mapOf("total_parcels" to (if (i == 0) 2 else 1), "parcels_pending_collection" to (if (done) 0 else 2)),
        "when_arrived_at_waypoint" to (if (done) "2026-12-17T08:00:00Z" else null),
        "when_finalized_at_waypoint" to (if (done) "2026-12-17T08:10:00Z" else null))

    /**
     * Every parcel is collected at waypoint 0, contact 0.
     */
    private fun parcel(ref: String, deliverTo: Int) = mapOf("reference_number" to ref,
        "collect_from" to mapOf("waypoint_index" to 0, "contact_index" to 0),
        "deliver_to" to mapOf("waypoint_index" to deliverTo, "contact_index" to 0))

    /**
     * Rebuilds the whole world for each test; driver entries are added to the driver record, after
     * name and is_online.
     */
    private fun dashboard(picup: Map<String, Any?>, driver: Map<String, Any?> = emptyMap()): DashboardMVVMActivity {
        TestWorld.reset()
        WaypointProgressMVVMActivity.isOpen = false
        TestWorld.driverAccount("trip1@example.com", "secret123", "drv1", mapOf("name" to "Dee", "is_online" to true) + driver)
        TestWorld.db("driver-picup-mappings/drv1/pic1", true)
        TestWorld.db("enterprise-waypoints/pic1", picup)
        TestWorld.signIn("trip1@example.com", "secret123")
        // Location and camera are granted up front, so no permission request interrupts the
        // dashboard or the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val dash = Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup().get()
        // Three seconds lets the dashboard's database listeners and timers settle.
        TestWorld.idle(3000)
        return dash
    }

    private fun openWaypoint(dash: Activity, button: String): WaypointProgressMVVMActivity {
        click(dash, button)
        // The progress screen is built from the intent the click started.
        val progress = Robolectric.buildActivity(WaypointProgressMVVMActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        TestWorld.idle(1000)
        return progress
    }

    private fun waypointIndexOf(intent: Intent?): Int {
        assertEquals(WaypointProgressMVVMActivity::class.java.name, intent!!.component!!.className)
        // -1 when the intent has no waypoint index.
        return intent.getIntExtra(PicupUtils.KEY_WAYPOINT_INDEX, -1)
    }

    /** Hands the scanner's decode callback a result, as zxing's decoder thread does. */
    private fun scan(activity: Activity, text: String) {
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)!!.barcodeView
        // resultHandler is a private field of BarcodeView, so it is read by reflection.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as android.os.Handler
        // A decode-succeeded message with a QR result, sent to that handler as zxing's decoder
        // does.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, text.toByteArray(), null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        TestWorld.idle(100)
    }

    private fun body(path: String): Any? {
        var request: com.mirenix.backend.BackendStandIn.Request? = null
        // Takes the first POST whose path is exactly "/" + path.
        waitFor { TestWorld.backend.getRequests().firstOrNull { it.method == "POST" && it.path == "/$path" }?.also { request = it } != null }
        @Suppress("UNCHECKED_CAST")
        return (request!!.json() as Map<String, Any?>) - "metadata"
    }

    private fun waitFor(condition: () -> Boolean) {
        // Under Robolectric the uptime clock moves with idle, so with idle(20) per round the limit
        // comes after about 500 rounds.
        val end = SystemClock.uptimeMillis() + 10_000
        while (!condition()) {
            // Fails with "timed out" as soon as the deadline passes.
            assertTrue("timed out", SystemClock.uptimeMillis() < end)
            Thread.sleep(20)
            TestWorld.idle(20)
        }
    }

    private fun click(activity: Activity, label: String) {
        // Finds the visible view with exactly this text.
        val view = text(activity, label)
        assertNotNull("no view shows $label", view)
        view!!.performClick()
        // Half a second for the click's posted work and any started dialog or request.
        TestWorld.idle(500)
    }

    private fun text(activity: Activity, label: String): TextView? = find(activity.window.decorView, label)

    private fun dump(v: View, ind: String) {
        println("DBG " + ind + v.javaClass.simpleName + " vis=" + v.visibility + " en=" + v.isEnabled + (if (v is TextView) " '" + v.text + "'" else ""))
        if (v is ViewGroup) (0 until v.childCount).forEach { dump(v.getChildAt(it), ind + "  ") }
    }

    /**
     * Depth-first search that skips invisible subtrees and returns the first TextView whose whole
     * text equals the label.
     */
    private fun find(view: View, label: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), label) }.firstOrNull()
        else -> null
    }
}
