/*
 * Drives the driver app's waypoint screen end to end under Robolectric and checks what the backend
 * receives. Each test except the last seeds a signed-in driver, a picup record and failure reasons
 * through TestWorld, then launches splash, dashboard and the progress screen in turn. It then
 * clicks through buttons and dialogs and compares the JSON bodies posted to the backend. Every
 * controller built goes into the shared screens list, which signOut tears down after each test
 * along with the sign-in and the sync listeners. The completion-rule test instead calls
 * PicupService directly, with no screens.
 */
package com.mirenix.driver

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.FirebaseDBSyncService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Contact
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.ParcelsOverview
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.data.model.PicupIndex
import com.mirenix.driver.data.model.Waypoint
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.SplashActivity
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.fragment.BarcodeFragment
import com.mirenix.driver.utils.FailureReasonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Work at a waypoint (J27–J30, J34): from the app's start, a signed-in driver "d1" whose active
 * picup "P1" (collection at 0 with two contacts, delivery at 1 with two contacts) is in the
 * database stand-in, with failure reasons in enterprise-failure-reasons.
 */
@RunWith(RobolectricTestRunner::class)
class WaypointWorkTest {

    /**
     * Every ActivityController that waypointScreen builds is appended here in launch order, so
     * signOut can destroy them newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes the screens, signs out and stops the app's database listeners, so the next test's app starts clean. */
    @After
    fun signOut() {
        // Reversed so the progress screen goes down before the dashboard and splash that launched
        // it; runCatching keeps one failing lifecycle call from stopping the rest of the cleanup.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The FirebaseDBSyncService bound in the app's Kodein container, fetched before signing
        // out so its listeners can be stopped afterwards.
        val sync = (RuntimeEnvironment.getApplication() as App).kodein.direct.instance<FirebaseDBSyncService>()
        FirebaseAuth.getInstance().signOut()
        // Stop is tried three times, with a short sleep and 100 ms of idling after each try, and
        // each try is wrapped so an exception cannot abort the teardown.
        repeat(3) { runCatching { sync.stop(); Thread.sleep(50); TestWorld.idle(100) } }
    }

    /**
     * Arrived at waypoint 0 with every parcel collected, the proceed button reads CONFIRM PICUP
     * and leads to the odometer dialog.
     */
    @Test
    fun confirmingACollectionTakesTheOdometerReadingThenFinalises() {
        val wp = waypointScreen(picup(arrivedAt = 0, collected = true))
        val proceed = wp.findViewById<TextView>(R.id.btn_proceed)!!
        assertEquals("CONFIRM PICUP", proceed.text.toString())
        proceed.performClick()
        val odo = alert()
        // Both the empty string and a run of spaces are rejected, so the dialog's check treats
        // whitespace-only input as missing and stays open.
        for (blank in listOf("", "   ")) {
            odo.findViewById<EditText>(R.id.odo_reading)!!.setText(blank)
            odo.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertEquals("You must enter an ODO reading to continue", ShadowToast.getTextOfLatestToast())
            assertTrue(odo.isShowing)
        }
        odo.findViewById<EditText>(R.id.odo_reading)!!.setText("12345")
        odo.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(odo.isShowing)
        // Once a reading is accepted the dialog closes and two POSTs follow: finalise for P1, and
        // the reading sent as the string "12345" with type COLLECTION.
        assertEquals(mapOf("picup_id" to "P1"), body("picup/finalize-at-waypoint"))
        assertEquals(mapOf("picup_id" to "P1", "reading_type" to "COLLECTION", "reading" to "12345"), body("picup/set-odometer-reading"))
    }

    @Test
    fun failingAWaypointNeedsAReasonAndIsConfirmedBeforeItIsSent() {
        // With arrivedAt null the screen is reached through the dashboard's Start button, before
        // arrival; there the cannot-complete button is visible and labelled CANNOT COLLECT.
        val wp = waypointScreen(picup(arrivedAt = null))
        val cannot = wp.findViewById<TextView>(R.id.btn_cannot_complete_waypoint)!!
        assertEquals(View.VISIBLE, cannot.visibility)
        assertEquals("CANNOT COLLECT", cannot.text.toString())
        cannot.performClick()
        val dialog = alert()
        // Submitting with no reason ticked only shows a toast and leaves the dialog up for choose
        // to fill in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Please select an item", ShadowToast.getTextOfLatestToast())
        // "Business closed" has a single picup action, return-to-sender, so no follow-up list
        // appears and the confirmation opens straight away.
        choose(dialog, "Business closed")
        val confirm = alert()
        assertEquals("Are you sure you want to return to sender? This cannot be undone", confirm.findViewById<TextView>(R.id.fail_text)!!.text.toString())
        // Nothing reaches the backend until the confirmation is accepted.
        assertTrue(TestWorld.backend.getRequests().none { it.path.contains("unable-to-arrive") })
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Numbers compare as doubles, as the parsed body gives them, so waypoint 0 appears as 0.0.
        assertEquals(mapOf("waypoint_index" to 0.0, "picup_id" to "P1", "failure_reason_key" to "closed", "failure_action_key" to "return-to-sender"),
            body("picup/driver-unable-to-arrive-at-waypoint-v2"))
    }

    @Test
    fun contactsSheetCallsAContactShowsItsParcelReferencesAndOpensScanning() {
        val wp = waypointScreen(picup(arrivedAt = 0))
        val rows = rows(wp)
        // Full names in the record are shown as first name plus last initial.
        assertEquals(listOf("Ann S.", "Bob J."), rows.map { it.findViewById<TextView>(R.id.call_contact_name)!!.text.toString() })

        rows[0].findViewById<View>(R.id.call_contact_icon)!!.performClick()
        // Tapping the first row's call icon asks for CALL_PHONE; the test grants it and feeds the
        // result back by calling onRequestPermissionsResult itself.
        val request = shadowOf(wp).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        wp.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once granted, the screen starts an ACTION_CALL intent carrying the first contact's
        // number as a tel: URI.
        val call = shadowOf(wp).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:0821234567"), call.data)

        // The second contact's parcel count opens a dialog listing its two references, each row
        // read as "reference tracking".
        rows[1].findViewById<View>(R.id.contact_num_parcels)!!.performClick()
        val refs = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.parcel_ref_list)!!
        // Without measure and layout the RecyclerView creates no child views and childCount stays
        // 0.
        refs.measure(0, 0); refs.layout(0, 0, 1000, 2000)
        assertEquals(listOf("R2 T2", "R3 T3"), (0 until refs.childCount).map { refs.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.parcel_reference)!!.text.toString() + " " + it.findViewById<TextView>(R.id.tracking_number)!!.text })
        ShadowDialog.getLatestDialog().dismiss()

        assertEquals("SCAN", rows[1].findViewById<TextView>(R.id.btn_scan)!!.text.toString())
        // Scanning for the second contact opens BarcodeFragment with contact index 1 and waypoint
        // index 0 in its arguments; idling lets the fragment transaction commit before the lookup.
        rows[1].findViewById<View>(R.id.btn_scan)!!.performClick()
        TestWorld.idle(100)
        val scan = wp.supportFragmentManager.findFragmentByTag(BarcodeFragment.TAG)!!
        assertEquals(1, scan.arguments!!.getInt("key_contact_index"))
        assertEquals(0, scan.arguments!!.getInt("key_waypoint_index"))
    }

    // A contact whose references match no parcel of the picup still gets its row, as do the others.
    @Test
    fun aContactWithNoMatchingParcelStillHasItsRow() {
        // A third contact is added to waypoint 0 whose only reference, R9, matches none of the
        // picup's parcels.
        val picup = picup(arrivedAt = 0)
        val waypoints = picup["waypoints"] as List<Map<String, Any?>>
        val eve = mapOf("name" to "Eve Ray", "telephone" to "0861234567", "collection_parcels" to listOf("R9"))
        // Adding a pair to a map replaces the waypoints entry, so waypoint 0 gains the extra
        // contact and waypoint 1 stays as built.
        val wp = waypointScreen(picup + ("waypoints" to listOf(waypoints[0] + ("contacts" to waypoints[0]["contacts"] as List<*> + eve), waypoints[1])))
        assertEquals(listOf("Ann S.", "Bob J.", "Eve R."), rows(wp).map { it.findViewById<TextView>(R.id.call_contact_name)!!.text.toString() })
    }

    @Test
    fun anUnreachableContactIsReportedWithTheChosenFollowUp() {
        // "No answer" has two picup actions, so after it is ticked a second radio group of
        // follow-ups appears, and submitting with none of them ticked is refused with a toast.
        val wp = waypointScreen(picup(arrivedAt = 0))
        rows(wp)[1].findViewById<View>(R.id.btn_cannot_deliver)!!.performClick()
        val dialog = alert()
        choose(dialog, "No answer")
        // two follow-ups for this reason: the list of them is shown, and one must be picked
        assertEquals(listOf("return to sender", "wait for admin"), radios(dialog.findViewById(R.id.sub_radio_group)!!))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Please select an item", ShadowToast.getTextOfLatestToast())
        choose(dialog, "wait for admin", R.id.sub_radio_group)
        val confirm = alert()
        assertEquals("This will notify admin of action requested. Are you sure?", confirm.findViewById<TextView>(R.id.fail_text)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // contact_indexes holds only the tapped row, 1, and the key of the chosen follow-up is
        // sent.
        assertEquals(mapOf("waypoint_index" to 0.0, "contact_indexes" to listOf(1.0), "picup_id" to "P1", "failure_reason_key" to "no-answer", "failure_action_key" to "wait-for-admin"),
            body("picup/contact-unreachable-v3"))
    }

    /**
     * A follow-up ticked under one reason must not survive going back: after Refused is chosen,
     * its only action, return-to-sender, is sent instead of the leftover wait-for-admin.
     */
    @Test
    fun aFollowUpTickedBeforeGoingBackIsNotTakenForAnotherReason() {
        val wp = waypointScreen(picup(arrivedAt = 0))
        rows(wp)[1].findViewById<View>(R.id.btn_cannot_deliver)!!.performClick()
        val dialog = alert()
        choose(dialog, "No answer")
        choose(dialog, "wait for admin", R.id.sub_radio_group, submit = false)
        // The negative button returns to the reason list inside the same dialog, which is why
        // choose is called on it again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        choose(dialog, "Refused")
        // Refused has one action, so the confirmation opens at once and is accepted.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(mapOf("waypoint_index" to 0.0, "contact_indexes" to listOf(1.0), "picup_id" to "P1", "failure_reason_key" to "refused", "failure_action_key" to "return-to-sender"),
            body("picup/contact-unreachable-v3"))
    }

    @Test
    fun aContractorFailsTheMarkedContactsAtOnce() {
        // With acting_as set to 1, only reasons that have contractor actions are listed, so
        // Refused, whose contractor list is empty, drops out.
        val wp = waypointScreen(picup(arrivedAt = 1, collected = true), actingAs = 1)
        // Every row is marked for failure, and idling lets the list rebind before the fail-all
        // control is looked up in the first row.
        rows(wp).forEach { it.findViewById<View>(R.id.contact_mark_for_fail)!!.performClick() }
        TestWorld.idle()
        val failRow = rows(wp)[0].findViewById<View>(R.id.contacts_cannot_deliver)!!
        failRow.performClick()
        val dialog = alert()
        assertEquals(listOf("No answer"), radios(dialog.findViewById(R.id.radio_group)!!))
        choose(dialog, "No answer")
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One request covers both marked contacts, 0 and 1, at waypoint 1, with wait-for-admin,
        // the contractor's only action for No answer.
        assertEquals(mapOf("waypoint_index" to 1.0, "contact_indexes" to listOf(0.0, 1.0), "picup_id" to "P1", "failure_reason_key" to "no-answer", "failure_action_key" to "wait-for-admin"),
            body("picup/contact-unreachable-v3"))
    }

    @Test
    fun whenTheLastWaypointIsDoneTheFinalOdometerIsTakenAndTheDriverReturnsToTheDashboard() {
        val wp = waypointScreen(picup(arrivedAt = 1, collected = true))
        // the backend records the last waypoint as finalised
        TestWorld.db("enterprise-waypoints/P1", picup(arrivedAt = 1, collected = true, delivered = true))
        // The prompt arrives through the database listener, so it is polled; alert throws while no
        // dialog is up, and takeIf skips any alert without the reading field.
        val odo = waitFor { runCatching { alert() }.getOrNull()?.takeIf { it.findViewById<View>(R.id.odo_reading) != null } }
        odo.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("You must enter an ODO reading to continue", ShadowToast.getTextOfLatestToast())
        odo.findViewById<EditText>(R.id.odo_reading)!!.setText("20000")
        odo.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The final reading goes out with type PICUPCOMPLETED.
        assertEquals(mapOf("picup_id" to "P1", "reading_type" to "PICUPCOMPLETED", "reading" to "20000"), body("picup/set-odometer-reading"))
        val done = alert()
        // The first non-blank text in the completion dialog is its message.
        assertEquals(wp.getString(R.string.dialog_complete_picup_msg), texts(done.window!!.decorView).first())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        // Accepting finishes the screen and clears the static isOpen flag.
        assertTrue(wp.isFinishing)
        assertFalse(WaypointProgressMVVMActivity.isOpen)
    }

    @Test
    fun failureReasonsOfferedDependOnTheRoleAndTheKindOfWaypoint() {
        val wp = waypointScreen(picup(arrivedAt = 0))
        val reasons = (RuntimeEnvironment.getApplication() as App).kodein.direct.instance<FailureReasonsService>().failureReasons
        // Opens the reason dialog directly through FailureReasonUtils, with a listener that
        // ignores submits, then reads the offered titles and dismisses the dialog.
        fun offered(contractor: Boolean, waypointIndex: Int): List<String> {
            FailureReasonUtils.openPicupFailureDialog(wp, FailureReasonUtils.WAYPOINT_ID, contractor, object : FailureReasonUtils.FailureReasonDialogListener {
                override fun submitFailure(failureRequest: PicupFailureRequest) {}
            }, reasons.waypointReasons, reasons.actionsList, waypointIndex)
            return radios(alert().findViewById(R.id.radio_group)!!).also { alert().dismiss() }
        }
        // Worked through the seeded reasons: a driver sees only reasons with picup actions and a
        // contractor only those with contractor actions; applies_to 0 is kept at both waypoints, 1
        // only at waypoint 0 and 2 only at waypoint 1. At waypoint 0 a driver therefore gets
        // closed and gate, at waypoint 1 closed and no-drop, and a contractor at waypoint 1 gets
        // closed and contractor-only.
        assertEquals(listOf("Business closed", "Gate locked"), offered(contractor = false, waypointIndex = 0))
        assertEquals(listOf("Business closed", "Nowhere to drop"), offered(contractor = false, waypointIndex = 1))
        assertEquals(listOf("Business closed", "Contractor only"), offered(contractor = true, waypointIndex = 1))
    }

    @Test
    fun aWaypointsContactsAreCompleteWhenEachIsDoneFailedOrSkipped() {
        // Checks the completion rule on PicupService directly, without any screen.
        val service = (RuntimeEnvironment.getApplication() as App).kodein.direct.instance<PicupService>()
        // Each parcel is collected from and delivered to the same contact index, at waypoints 0
        // and 1; the flags put a placeholder timestamp in the delivered or failed field.
        fun parcel(ref: String, contact: Int, tracking: String? = null, delivered: Boolean = false, failed: Boolean = false) =
            Parcel(reference_number = ref, tracking_number = tracking, collect_from = PicupIndex(contact, 0), deliver_to = PicupIndex(contact, 1),
                when_delivered = if (delivered) "t" else null, when_failed_to_deliver = if (failed) "t" else null)
        val collection = Waypoint(contacts = listOf(Contact(collection_parcels = listOf("R1")), Contact(collection_parcels = listOf("R2"))))
        val delivery = Waypoint(contacts = listOf(Contact(delivery_parcels = listOf("R1", "R2"))))
        val waypoints = listOf(collection, delivery)

        // Collection is complete when each contact's parcels carry tracking numbers; leaving R2
        // without T2 makes it incomplete.
        assertTrue(service.areAllContactsAtWaypointCompleted(0, waypoints, false, listOf(parcel("R1", 0, "T1"), parcel("R2", 1, "T2"))))
        assertFalse(service.areAllContactsAtWaypointCompleted(0, waypoints, false, listOf(parcel("R1", 0, "T1"), parcel("R2", 1))))
        // a contact that failed or was skipped needs no tracking numbers
        val failedSecond = listOf(collection.contacts!![0], Contact(collection_parcels = listOf("R2"), when_contact_unreachable = "t"))
        assertTrue(service.areAllContactsAtWaypointCompleted(0, listOf(collection.copy(contacts = failedSecond), delivery), false, listOf(parcel("R1", 0, "T1"), parcel("R2", 1))))
        val skippedSecond = listOf(collection.contacts!![0], Contact(collection_parcels = listOf("R2"), when_contact_skipped = "t"))
        assertTrue(service.areAllContactsAtWaypointCompleted(0, listOf(collection.copy(contacts = skippedSecond), delivery), false, listOf(parcel("R1", 0, "T1"), parcel("R2", 1))))
        // bulk collection counts collected and failed parcels against the references
        val bulk = listOf(Contact(collection_parcels = listOf("R1", "R2"), parcels_overview = ParcelsOverview(parcels_collected = 1, parcels_failed_collection = 1)))
        // With the bulk flag the parcel list is empty and the overview counts are used: 1
        // collected plus 1 failed covers both references, while 1 collected alone leaves one
        // short.
        assertTrue(service.areAllContactsAtWaypointCompleted(0, listOf(Waypoint(contacts = bulk)), true, emptyList()))
        val bulkShort = listOf(Contact(collection_parcels = listOf("R1", "R2"), parcels_overview = ParcelsOverview(parcels_collected = 1)))
        assertFalse(service.areAllContactsAtWaypointCompleted(0, listOf(Waypoint(contacts = bulkShort)), true, emptyList()))
        // delivery: every parcel delivered or failed
        assertTrue(service.areAllContactsAtWaypointCompleted(1, waypoints, false, listOf(parcel("R1", 0, delivered = true), parcel("R2", 0, failed = true))))
        assertFalse(service.areAllContactsAtWaypointCompleted(1, waypoints, false, listOf(parcel("R1", 0, delivered = true), parcel("R2", 0))))
        // no such waypoint
        assertFalse(service.areAllContactsAtWaypointCompleted(2, waypoints, false, emptyList()))
    }

    // ---- helpers ----

    /** From the app's start: splash, dashboard, then the progress screen the dashboard opens for the arrived waypoint. */
    private fun waypointScreen(picup: Map<String, Any?>, actingAs: Int = 0): WaypointProgressMVVMActivity {
        // Reset comes before any seeding, and the static isOpen flag is cleared because an earlier
        // test can leave it set.
        TestWorld.reset()
        WaypointProgressMVVMActivity.isOpen = false
        // acting_as is seeded from actingAs, which the contractor test sets to 1.
        TestWorld.driverAccount("d1@example.com", "secret123", "d1", mapOf("name" to "Dan Driver", "is_online" to true, "acting_as" to actingAs))
        // Maps driver d1 to picup P1, followed by the picup record and the failure reasons, all
        // written before sign-in.
        TestWorld.db("driver-picup-mappings/d1/P1", true)
        TestWorld.db("enterprise-waypoints/P1", picup)
        TestWorld.db("enterprise-failure-reasons", failureReasons)
        TestWorld.signIn("d1@example.com", "secret123")
        // Location permission is granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { screens += it }.setup().get()
        // Robolectric records started activities without launching them, so each next screen is
        // built by hand from the intent its parent started.
        val dashIntent = waitFor { shadowOf(splash).nextStartedActivity }
        val dash = Robolectric.buildActivity(DashboardMVVMActivity::class.java, dashIntent).also { screens += it }.setup().get()
        assertEquals(DashboardMVVMActivity::class.java.name, dashIntent.component!!.className)
        // before arrival the driver opens the waypoint with the trip summary's Start
        if (picup["arrived_at_waypoint_index"] == null) waitFor { views(dash.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Start" } }.performClick()
        // Only the intent for the progress screen is taken; any other started activity is passed
        // over.
        val intent = waitFor { shadowOf(dash).nextStartedActivity?.takeIf { it.component?.className == WaypointProgressMVVMActivity::class.java.name } }
        val wp = Robolectric.buildActivity(WaypointProgressMVVMActivity::class.java, intent).also { screens += it }.setup().get()
        // Returns only once the contacts list has rows, so every test starts with them bound.
        waitFor { rows(wp).takeIf { it.isNotEmpty() } }
        return wp
    }

    /** Lets the main looper and the app's background threads run until [value] gives non-null (10 s at most). */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            TestWorld.idle(100)
            value()?.let { return it }
            // The value is checked before the deadline, so a value that appears in the last round
            // still counts; after the deadline the assertion fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Measuring and laying out at 1000 by 3000 makes the RecyclerView bind its rows; only attached
     * children are returned.
     */
    private fun rows(wp: WaypointProgressMVVMActivity): List<View> {
        val list = wp.findViewById<RecyclerView>(R.id.contacts_recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The newest shown AlertDialog that is still showing; throws NoSuchElementException when there
     * is none.
     */
    private fun alert(): AlertDialog = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog

    /**
     * Children that are not RadioButtons are skipped, and titles are trimmed before comparison.
     */
    private fun radios(group: RadioGroup): List<String> =
        (0 until group.childCount).mapNotNull { group.getChildAt(it) as? RadioButton }.map { it.text.toString().trim() }

    /** Ticks the option with [title] and presses Submit, unless [submit] is false. */
    private fun choose(dialog: AlertDialog, title: String, group: Int = R.id.radio_group, submit: Boolean = true) {
        // Checks the first RadioButton whose trimmed text equals title, by its id, and throws if
        // no button matches.
        val radioGroup = dialog.findViewById<RadioGroup>(group)!!
        (0 until radioGroup.childCount).map { radioGroup.getChildAt(it) }.first { it is RadioButton && it.text.toString().trim() == title }.let { radioGroup.check(it.id) }
        if (submit) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first walk that lists each view before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Used to find the completion dialog's message, with blank texts dropped.
     */
    private fun texts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The JSON body (without metadata) of the POST to [path] that the backend stand-in received. */
    @Suppress("UNCHECKED_CAST")
    private fun body(path: String): Map<String, Any?> {
        // Waits up to 10 s for the POST; a null result fails with the path as the message.
        val request = TestWorld.backend.awaitRequest("POST", path, 10_000)
        assertNotNull("POST $path", request)
        // Every request must carry driver_id d1 in its metadata, which is then removed so tests
        // compare only the payload.
        assertEquals("d1", ((request!!.json() as Map<String, Any?>)["metadata"] as Map<String, Any?>)["driver_id"])
        return (request.json() as Map<String, Any?>) - "metadata"
    }

    /**
     * Seeded into enterprise-failure-reasons by waypointScreen; the picup and contractor action
     * lists and applies_to decide which reasons each role and waypoint is offered.
     */
    private val failureReasons = mapOf(
        "actions" to listOf(action("return-to-sender", "return to sender"), action("wait-for-admin", "wait for admin"), action("retry", "try again later")),
        "waypoint_reasons" to listOf(
            reason("closed", "Business closed", picup = listOf("return-to-sender"), contractor = listOf("return-to-sender"), appliesTo = 0),
            reason("no-drop", "Nowhere to drop", picup = listOf("retry"), appliesTo = 2),
            reason("contractor-only", "Contractor only", contractor = listOf("retry"), appliesTo = 0),
            reason("gate", "Gate locked", picup = listOf("retry"), contractor = listOf("retry"), appliesTo = 1)),
        "contact_reasons" to listOf(
            reason("no-answer", "No answer", picup = listOf("return-to-sender", "wait-for-admin"), contractor = listOf("wait-for-admin"), appliesTo = 0),
            reason("refused", "Refused", picup = listOf("return-to-sender"), appliesTo = 0)))

    private fun action(key: String, title: String) = mapOf("key" to key, "title" to title)
    /**
     * applies_to has no default, so every reason states which waypoints it covers.
     */
    private fun reason(key: String, title: String, picup: List<String> = emptyList(), contractor: List<String> = emptyList(), appliesTo: Int) =
        mapOf("key" to key, "title" to title, "picup_actions" to picup, "contractor_actions" to contractor, "applies_to" to appliesTo)

    /**
     * Picup P1 as the backend writes it: collection at 0 (Ann: R1, Bob: R2 and R3), delivery at 1
     * (Cat: R1, Dee: R2 and R3), arrived at [arrivedAt] (null: heading to 0); [collected] marks every parcel's tracking
     * number assigned and waypoint 0 finalised, [delivered] every parcel delivered and waypoint 1
     * finalised. The odometer reading is required.
     */
    private fun picup(arrivedAt: Int?, collected: Boolean = false, delivered: Boolean = false) = mapOf(
        "current_driver_id" to "d1", "owner" to "customer-1", "next_waypoint_index" to (arrivedAt ?: 0), "arrived_at_waypoint_index" to arrivedAt,
        "is_odometer_reading_required" to true,
        "waypoints" to listOf(
            mapOf("waypoint_index" to 0, "address" to "1 Long St", "location" to listOf(-33.92, 18.42), "collection_count" to 3,
                "when_arrived_at_waypoint" to arrivedAt?.let { "2026-12-17T08:00:00Z" }, "when_finalized_at_waypoint" to (if (collected) "2026-12-17T08:20:00Z" else null),
                "parcels_overview" to mapOf("total_parcels" to 3, "parcels_pending_collection" to (if (collected) 0 else 3)),
                "contacts" to listOf(
                    mapOf("name" to "Ann Smith", "telephone" to "0821234567", "collection_parcels" to listOf("R1")),
                    mapOf("name" to "Bob Jones", "telephone" to "0831234567", "collection_parcels" to listOf("R2", "R3")))),
            mapOf("waypoint_index" to 1, "address" to "2 Short St", "location" to listOf(-33.95, 18.47), "delivery_count" to 3,
                "when_arrived_at_waypoint" to (if (arrivedAt == 1) "2026-12-17T09:00:00Z" else null),
                "when_finalized_at_waypoint" to (if (delivered) "2026-12-17T09:20:00Z" else null),
                "parcels_overview" to mapOf("total_parcels" to 3, "parcels_pending_delivery" to (if (delivered) 0 else 3)),
                "contacts" to listOf(
                    mapOf("name" to "Cat Lee", "telephone" to "0841234567", "delivery_parcels" to listOf("R1")),
                    mapOf("name" to "Dee Moss", "telephone" to "0851234567", "delivery_parcels" to listOf("R2", "R3"))))),
        "parcels" to listOf(parcel("R1", 0, "T1", collected, delivered), parcel("R2", 1, "T2", collected, delivered), parcel("R3", 1, "T3", collected, delivered)))

    /**
     * Every parcel has a tracking number; collected only sets when_tracking_number_assigned and
     * delivered sets when_delivered.
     */
    private fun parcel(ref: String, contact: Int, tracking: String, collected: Boolean, delivered: Boolean) = mapOf(
        "reference_number" to ref, "tracking_number" to tracking,
        "when_tracking_number_assigned" to (if (collected) "2026-12-17T08:10:00Z" else null),
        "when_delivered" to (if (delivered) "2026-12-17T09:10:00Z" else null),
        "collect_from" to mapOf("waypoint_index" to 0, "contact_index" to contact),
        "deliver_to" to mapOf("waypoint_index" to 1, "contact_index" to contact))
}
