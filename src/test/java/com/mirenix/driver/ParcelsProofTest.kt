/*
 * Robolectric tests that drive the waypoint screen's parcel scanning, parcel failure, signing and
 * signature upload from start to finish. Every test begins with startTrip, which seeds a driver
 * account, failure reasons and a picup, then opens WaypointProgressMVVMActivity. Each test then
 * opens the barcode or signature fragment and feeds input as the scanner, camera or a finger
 * would. It reads back snackbar text, list rows, the "picup" SharedPreferences, Room rows and the
 * requests recorded by TestWorld.backend. setUp must run first: it resets TestWorld, installs a
 * WorkManager for this test's application and marks the network validated. Every wait goes through
 * awaitIdling, which polls a check between idle steps until the check gives a value or 15 s pass.
 */
package com.mirenix.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.mirenix.driver.data.db.PicupDriverDatabase
import com.mirenix.driver.data.db.entity.FirebaseImage
import com.mirenix.driver.data.worker.FirebaseImageUploadWorker
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.ManageDataActivity
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.fragment.BarcodeFragment
import com.mirenix.driver.ui.fragment.OnScreenSignatureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ParcelsProofTest {

    @Before
    fun setUp() {
        TestWorld.reset()
        // Without a new delegate, WorkManager.getInstance in runUploadWorker, and the app's own
        // enqueued uploads, would reach the static instance left by an earlier test.
        freshWorkManager()
        // The upload checks wait for a SUCCEEDED state or for an empty Room table. Without
        // validated capabilities a CONNECTED-constrained worker never starts, and those waits time
        // out after 15 s.
        validatedNetwork()
    }

    // J31: single collection — pick a row, scan; a code already given to another parcel is refused;
    // the screen closes when every parcel of the contact has a code; the codes are kept in Stash.
    @Test
    fun scanningAssignsCodesToTheSelectedParcelsAndKeepsThemLocally() {
        val act = startTrip()
        open(act, BarcodeFragment.createInstance(0, 0))
        selectAndScan(act, "R1", "TN-100")
        // A successful scan hides the row's scan button, which shows that R1 now holds TN-100.
        assertEquals(View.GONE, row(act, "R1").findViewById<View>(R.id.btn_scan)!!.visibility)

        // The wait makes the second TN-100 count as a scan, so it is judged a duplicate of R1's
        // code rather than ignored as a quick repeat.
        waitBeforeRepeatScan()
        selectAndScan(act, "R2", "TN-100")
        assertEquals(act.getString(R.string.duplicate_tracking_num), snackbar(act))
        // A refused code leaves the scanner open.
        assertNotNull(act.supportFragmentManager.findFragmentByTag(BarcodeFragment.TAG))

        // No row is selected again, so R2 is still the target. TN-200 fills the last parcel of Col
        // A (R1, R2), and the fragment is removed.
        scan(act, "TN-200")
        assertNull(act.supportFragmentManager.findFragmentByTag(BarcodeFragment.TAG))
        // All stored values are joined into one string, so the check holds whatever keys or format
        // the stored codes use.
        val kept = act.getSharedPreferences("picup", Context.MODE_PRIVATE).all.values.joinToString()
        assertTrue(kept, kept.contains("TN-100") && kept.contains("TN-200"))
    }

    // J32 + the finalise body: "cannot scan" a parcel with a failure reason, scan the other, sign:
    // finalize-at-contact carries both parcels as the local state holds them.
    @Test
    fun aFailedParcelIsKeptLocallyAndSentWithTheContactsFinalise() {
        val act = startTrip()
        open(act, BarcodeFragment.createInstance(0, 0))
        // R1 is failed through its scan indicator with the first reason, "damaged".
        cannotScan(act, "R1")
        selectAndScan(act, "R2", "TN-200")
        assertNull(act.supportFragmentManager.findFragmentByTag(BarcodeFragment.TAG))

        open(act, OnScreenSignatureFragment.createInstance(0, 0))
        // The count is 1 because R2 was scanned and only R1 was failed.
        assertEquals("1 Parcel Failed", act.findViewById<TextView>(R.id.parcels_failed_text)!!.text.toString())
        draw(act)
        act.findViewById<View>(R.id.done_button)!!.performClick()
        val body = finalizeBody()
        // The "metadata" key and null values are dropped before comparing. The successful parcel
        // therefore matches without failure keys, and the failed parcel's tracking_number is its
        // reason key.
        assertEquals(listOf(
            mapOf("tracking_number" to "damaged", "reference_number" to "R1", "isSuccess" to false,
                "failure_reason_key" to "damaged", "failure_action_key" to "return-to-sender"),
            mapOf("tracking_number" to "TN-200", "reference_number" to "R2", "isSuccess" to true)
        ), (body["collections"] as List<Map<String, Any?>>).map { p -> p.filterKeys { it != "metadata" }.filterValues { it != null } })
    }

    // J33: scanned contact → sign, with the verification photo the contact requires (a cancelled
    // camera gives none) → the photo is stored and finalize-at-contact carries its URL; the signature goes to Room, WorkManager's
    // upload worker puts it in Storage, apart from the photo, and sends set-signature-url.
    @Test
    fun signingFinalisesTheContactAndUploadsTheSignatureApartFromThePhoto() {
        // photo = true sets photo_on_sign_required on Col A, so signing needs a verification
        // photo.
        val act = startTrip(photo = true)
        open(act, BarcodeFragment.createInstance(0, 0))
        selectAndScan(act, "R1", "TN-100")
        selectAndScan(act, "R2", "TN-200")

        open(act, OnScreenSignatureFragment.createInstance(0, 0))
        // The name field starts filled with the contact's name.
        assertEquals("Col A", act.findViewById<EditText>(R.id.name_edit_text)!!.text.toString())
        draw(act)
        // A cancelled camera leaves its temp file empty, so done still reports that the photo is
        // required.
        takePhoto(act, Activity.RESULT_CANCELED)
        act.findViewById<View>(R.id.done_button)!!.performClick()
        assertEquals("Photo verification Required", snackbar(act))
        takePhoto(act)
        act.findViewById<View>(R.id.done_button)!!.performClick()
        val body = finalizeBody()
        assertEquals("pic1", body["picup_id"])
        assertEquals("Col A", body["signee"])
        assertEquals("Sender", body["relationship"])
        assertEquals(listOf("TN-100", "TN-200"), (body["collections"] as List<Map<String, Any?>>).map { it["tracking_number"] })

        // set-signature-url is sent by the upload worker, not by the done click, so it is awaited
        // rather than read at once.
        val sent = awaitIdling { TestWorld.backend.getRequests().firstOrNull { it.path == "/picup/set-signature-url" } }
        val url = (sent.json() as Map<String, Any?>)["signature_url"].toString()
        assertTrue(url, url.endsWith("signatures/mobile-poc/pic1_0_0.jpg"))
        val photoUrl = body["photo_url"].toString()
        assertTrue(photoUrl, photoUrl.endsWith("photo-verification/mobile-poc/pic1_0_0.jpg"))
        // The path part of each URL is read as a local file. The signature's bytes must be
        // non-empty and must differ from the red photo's bytes.
        val signature = File(Uri.parse(url).path!!).readBytes()
        val photo = File(Uri.parse(photoUrl).path!!).readBytes()
        assertTrue(signature.isNotEmpty() && photo.isNotEmpty() && !photo.contentEquals(signature))
        // takeIf gives the list only when it is empty, so awaitIdling keeps polling until the
        // worker has removed the signature row.
        awaitIdling { offMain { db().firebaseImagesDao().getAllOnce().blockingGet() }.takeIf { it.isEmpty() } }
    }

    // J39: the system's "Manage space" opens ManageDataActivity; it lists a pending signature,
    // "Sync PODs" pushes it, then clearing is allowed.
    @Test
    fun manageSpaceListsPendingSignaturesAndSyncsThem() {
        startTrip()
        // One FirebaseImage row is waiting before the manage screen opens.
        pendingSignature()
        val app = RuntimeEnvironment.getApplication()
        // The intent names the activity the manifest declares as manageSpaceActivityName, as the
        // system's "Manage space" would.
        val manage = Robolectric.buildActivity(ManageDataActivity::class.java,
            Intent().setClassName(app, app.applicationInfo.manageSpaceActivityName)).setup().get()
        val info = manage.findViewById<TextView>(R.id.image_upload_info)!!
        // takeIf { it } turns false into null, so polling continues until the info text mentions
        // "still".
        awaitIdling { info.text.contains("still").takeIf { it } }
        // Clear data is dimmed to 0.3 while a signature is pending, and back at 1.0 once the sync
        // is done.
        assertEquals(0.3f, manage.findViewById<View>(R.id.clear_data)!!.alpha)

        manage.findViewById<View>(R.id.sync_pods)!!.performClick()
        awaitIdling { info.text.contains("There are no POC/POD").takeIf { it } }
        assertNotNull(TestWorld.backend.getRequests().firstOrNull { it.path == "/picup/set-signature-url" })
        assertEquals(1.0f, manage.findViewById<View>(R.id.clear_data)!!.alpha)
    }

    // Bulk collection: a code of another contact, a repeat scan, and an override.
    @Test
    fun bulkScanRulesWrongContactAlreadyScannedAndOverride() {
        // bulk = true sets is_pre_assign_tracking_number and gives R1, R2 and R3 the codes B1, B2
        // and B3. B3 belongs to R3 at Col B, not the open contact.
        val act = startTrip(bulk = true)
        open(act, BarcodeFragment.createInstance(0, 0))
        scan(act, "B3")
        assertEquals(act.getString(R.string.incorrect_parcel_scanned), snackbar(act))
        // The snackbar shown is read first, and 3.5 s of idling passes before the next case.
        TestWorld.idle(3500)

        scan(act, "B1")
        waitBeforeRepeatScan()
        // After the repeat wait, B1 is judged as already scanned, not ignored.
        scan(act, "B1")
        assertEquals(act.getString(R.string.parcel_already_scanned), snackbar(act))
        TestWorld.idle(3500)

        // The scan indicator opens a dialog that offers override (used here) and cannot-scan.
        row(act, "R2").findViewById<View>(R.id.scan_indicator)!!.performClick()
        TestWorld.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.override_btn)!!.performClick()
        TestWorld.idle()
        // Under override, NEW-2 is given to R2 in place of its pre-assigned B2. With R1 holding
        // B1, that completes Col A and closes the scanner.
        assertEquals("Overriding", row(act, "R2").findViewById<TextView>(R.id.parcel_type)!!.text.toString())
        scan(act, "NEW-2")
        assertNull(act.supportFragmentManager.findFragmentByTag(BarcodeFragment.TAG))
        assertTrue(act.getSharedPreferences("picup", Context.MODE_PRIVATE).all.values.joinToString().contains("NEW-2"))
    }

    // Bulk: scanning a parcel failed before asks whether the scan now counts, again after Back
    // dismissed that question.
    @Test
    fun aFailedParcelScannedInBulkAsksAgainAfterTheQuestionIsDismissed() {
        val act = startTrip(bulk = true)
        open(act, BarcodeFragment.createInstance(0, 0))
        // R1 is failed through the indicator dialog's cannot-scan button, then the first reason.
        row(act, "R1").findViewById<View>(R.id.scan_indicator)!!.performClick()
        TestWorld.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cannot_scan_btn)!!.performClick()
        TestWorld.idle()
        chooseFirstReason()
        // B1 is R1's pre-assigned code, so scanning it asks whether the failed parcel now counts.
        scan(act, "B1")
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(asked.findViewById<TextView>(android.R.id.message)!!.text.startsWith("You have scanned a parcel which you already failed"))
        // cancel() stands for Back dismissing the question.
        asked.cancel()
        TestWorld.idle()

        // The wait makes the second B1 count as a new scan.
        waitBeforeRepeatScan()
        scan(act, "B1")
        // A new dialog shows; the cancelled one is not shown again.
        assertNotSame(asked, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    // A contractor marks two parcels, cancels the batch's reasons, then fails another parcel alone:
    // only that parcel is failed.
    @Test
    @Config(qualifiers = "h1600dp")
    fun aParcelFailedAloneAfterACancelledBatchIsTheOnlyOneFailed() {
        // The h1600dp qualifier makes the screen tall, so R4's row is laid out and row() can find
        // it among the attached children. actingAs = 1 is passed as acting_as on the driver
        // account.
        val act = startTrip(more = listOf("R4"), actingAs = 1)
        open(act, BarcodeFragment.createInstance(0, 0))
        listOf("R1", "R2").forEach { row(act, it).findViewById<View>(R.id.parcel_mark_for_fail)!!.performClick(); TestWorld.idle() }
        // Both marked parcels go to the cannot-deliver dialog, whose reasons are then cancelled
        // with the negative button.
        act.findViewById<View>(R.id.parcels_cannot_deliver)!!.performClick()
        TestWorld.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestWorld.idle()
        cannotScan(act, "R4")

        open(act, OnScreenSignatureFragment.createInstance(0, 0))
        // A count of 1 shows that the cancelled batch left R1 and R2 unfailed.
        assertEquals("1 Parcel Failed", act.findViewById<TextView>(R.id.parcels_failed_text)!!.text.toString())
    }

    // J32: after a failure the list scrolls to the row after the parcels done (row 2 of 5), not past it.
    @Test
    fun failingAParcelScrollsTheListToTheNextRow() {
        // Col A gets R1, R2, R4, R5 and R6, five rows in all.
        val act = startTrip(more = listOf("R4", "R5", "R6"))
        open(act, BarcodeFragment.createInstance(0, 0))
        cannotScan(act, "R1")
        // findLastVisibleItemPosition is zero-based.
        assertEquals(2, (list(act).layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }

    // The signing checks, each shown before anything is sent.
    @Test
    fun signingChecksNameRelationshipSignaturePhotoAndScannedParcels() {
        val act = startTrip()
        // The checks run in a fixed order. Each step fixes one field so that the next check's
        // message is the one shown.
        open(act, OnScreenSignatureFragment.createInstance(1, 0))
        val name = act.findViewById<EditText>(R.id.name_edit_text)!!
        val done = act.findViewById<View>(R.id.done_button)!!
        // The name comes prefilled, so it is cleared to reach the name check.
        name.setText("")
        done.performClick()
        assertEquals("Please enter a Sender Name", snackbar(act))

        name.setText("Sam")
        val spinner = act.findViewById<Spinner>(R.id.relationship_spinner)!!
        // Entry 0 counts as no relationship.
        spinner.setSelection(0)
        // A selection change is reported to the spinner's listener through a posted callback, so
        // time passes before done is clicked.
        TestWorld.idle(100)
        done.performClick()
        assertEquals("Please select or enter a Relationship", snackbar(act))

        // The last entry's selected view is an EditText (it is cast below). Left empty, it is
        // still refused as no relationship.
        spinner.setSelection(spinner.adapter.count - 1)
        TestWorld.idle(100)
        done.performClick()
        assertEquals("Please select or enter a Relationship", snackbar(act))
        (spinner.selectedView as EditText).setText("Uncle")
        done.performClick()
        assertEquals("Please provide a Signature", snackbar(act))

        draw(act)
        done.performClick()
        assertEquals("Photo verification Required", snackbar(act))

        // Back pops the signature fragment, which open put on the back stack.
        act.onBackPressed()
        TestWorld.idle()
        // Nothing was scanned in this test, so signing Col A stops at the tracking-number check.
        open(act, OnScreenSignatureFragment.createInstance(0, 0))
        draw(act)
        act.findViewById<View>(R.id.done_button)!!.performClick()
        assertEquals("signing is done but not all contact parcels have assigned tracking numbers", snackbar(act))
        TestWorld.idle(500)
        // After 500 ms no finalize-at-contact request has been recorded, so the refused signing
        // sent nothing.
        assertTrue(TestWorld.backend.getRequests().none { it.path == "/picup/finalize-at-contact" })
    }

    // The upload worker: a refused set-signature-url keeps the row and counts the failure; the next
    // run sends it and removes the row.
    @Test
    fun uploadWorkerCountsFailuresAndRemovesTheRowOnceSent() {
        startTrip()
        pendingSignature()
        // set-signature-url is answered with status 500 until clearFailures.
        TestWorld.backend.failWith("picup/set-signature-url", 500, "not now")
        runUploadWorker()
        // The row stays with failCount 1 after one refused run.
        assertEquals(listOf(1), offMain { db().firebaseImagesDao().getAllOnce().blockingGet() }.map { it.failCount })

        TestWorld.backend.clearFailures()
        // Recorded requests are cleared, so the first() below can only find the second run's
        // request.
        TestWorld.backend.clearRequests()
        runUploadWorker()
        assertTrue(offMain { db().firebaseImagesDao().getAllOnce().blockingGet() }.isEmpty())
        val body = TestWorld.backend.getRequests().first { it.path == "/picup/set-signature-url" }.json() as Map<String, Any?>
        assertEquals("pic1", body["picup_id"])
        // The value is read as Number, so the check holds whether the JSON parser gives an integer
        // or a double.
        assertEquals(1.0, (body["waypoint_index"] as Number).toDouble(), 0.0)
    }

    // ---- helpers ----

    /** WorkManager's instance is static: one made for this test's application, as its provider does. */
    private fun freshWorkManager() {
        val config = Configuration.Builder().build()
        // setDelegate replaces the static instance, and WorkManager.getInstance returns it from
        // then on.
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    /** The system's part: the phone is on a validated network, as WorkManager's CONNECTED constraint asks. */
    private fun validatedNetwork() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the active network the shadow ConnectivityManager
        // reports.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A repeat of the same code counts only after 2 s of the app's clock (the wall clock). */
    private fun waitBeforeRepeatScan() {
        // The sleep moves the real clock the rule reads, and the idle call covers the same 2.1 s
        // on the test's side. That is 100 ms past the 2 s limit.
        Thread.sleep(2100)
        TestWorld.idle(2100)
    }

    /** Signed in with an active picup; the waypoint screen opened as the trip summary opens it. */
    private fun startTrip(bulk: Boolean = false, more: List<String> = emptyList(), photo: Boolean = false, actingAs: Int = 0): WaypointProgressMVVMActivity {
        // Data is seeded before signing in, and the dashboard starts before the waypoint screen.
        TestWorld.driverAccount("parcels@x.co", "pw123456", "drv1", mapOf("name" to "Dee", "is_online" to true, "acting_as" to actingAs))
        TestWorld.db("enterprise-failure-reasons", mapOf(
            "actions" to listOf(mapOf("key" to "return-to-sender", "title" to "Return to sender")),
            "parcel_reasons" to listOf(mapOf("key" to "damaged", "title" to "Damaged",
                "picup_actions" to listOf("return-to-sender"), "contractor_actions" to listOf("return-to-sender")))))
        TestWorld.db("driver-picup-mappings/drv1/pic1", true)
        TestWorld.db("enterprise-waypoints/pic1", picup(bulk, more, photo))
        TestWorld.signIn("parcels@x.co", "pw123456")
        val app = RuntimeEnvironment.getApplication()
        // Location and camera are granted before any activity starts, so no permission prompt
        // stands in the way.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA)
        // The dashboard gets 1 s before the waypoint screen opens. key_waypoint_index 0 picks the
        // first waypoint.
        Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup()
        TestWorld.idle(1000)
        val act = Robolectric.buildActivity(WaypointProgressMVVMActivity::class.java,
            Intent(app, WaypointProgressMVVMActivity::class.java).putExtra("key_waypoint_index", 0)).setup().get()
        TestWorld.idle(1000)
        return act
    }

    /**
     * Waypoint 0 collects from Col A (R1, R2 plus `more`) and from Col B (R3). Waypoint 1 delivers
     * to Del C. Col A's total_parcels is 2 + more.size, so more = [R4, R5, R6] gives 5. In bulk,
     * only R1 to R3 get codes; extra parcels always have a null tracking number.
     */
    private fun picup(bulk: Boolean, more: List<String>, photo: Boolean) = mapOf(
        "current_driver_id" to "drv1", "owner" to "biz", "next_waypoint_index" to 0, "arrived_at_waypoint_index" to 0,
        "picup_state" to "Underway", "is_pre_assign_tracking_number" to bulk,
        "waypoints" to listOf(
            waypoint(0, listOf(mapOf("name" to "Col A", "collection_parcels" to listOf("R1", "R2") + more, "photo_on_sign_required" to photo, "parcels_overview" to mapOf("total_parcels" to 2 + more.size)),
                mapOf("name" to "Col B", "collection_parcels" to listOf("R3"), "photo_on_sign_required" to true, "parcels_overview" to mapOf("total_parcels" to 1)))),
            waypoint(1, listOf(mapOf("name" to "Del C", "delivery_parcels" to listOf("R1", "R2", "R3"), "waypoint_index" to 1, "parcels_overview" to mapOf("total_parcels" to 3))))),
        "parcels" to listOf(parcel("R1", 0, "B1".takeIf { bulk }), parcel("R2", 0, "B2".takeIf { bulk }), parcel("R3", 1, "B3".takeIf { bulk })) + more.map { parcel(it, 0, null) })

    /**
     * Every parcel is collected at waypoint 0 from the given contact and delivered to waypoint 1,
     * contact 0.
     */
    private fun parcel(ref: String, contact: Int, tracking: String?) = mapOf("reference_number" to ref, "tracking_number" to tracking,
        "collect_from" to mapOf("waypoint_index" to 0, "contact_index" to contact), "deliver_to" to mapOf("waypoint_index" to 1, "contact_index" to 0))

    /**
     * collection_count is 3 on waypoint 0 and delivery_count is 3 on waypoint 1, whatever `more`
     * holds.
     */
    private fun waypoint(i: Int, contacts: List<Map<String, Any?>>) = mapOf("waypoint_index" to i, "address" to "$i Road",
        "location" to listOf(-33.9, 18.4), "contacts" to contacts, "collection_count" to if (i == 0) 3 else 0,
        "delivery_count" to if (i == 0) 0 else 3, "parcels_overview" to mapOf("total_parcels" to 3))

    /** As WaypointContactsFragment opens Scan / Sign. */
    private fun open(act: WaypointProgressMVVMActivity, fragment: Fragment) {
        // The fragment's simple class name is its tag, and the transaction goes on the back stack,
        // so onBackPressed can pop it.
        act.supportFragmentManager.beginTransaction().replace(R.id.content, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null).commit()
        TestWorld.idle(500)
    }

    private fun list(act: WaypointProgressMVVMActivity) = act.findViewById<RecyclerView>(R.id.parcel_ref_list)!!

    /**
     * Only attached children are searched. first() throws NoSuchElementException when no row shows
     * the reference.
     */
    private fun row(act: WaypointProgressMVVMActivity, ref: String): View {
        val list = list(act)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.parcel_ref_text)?.text?.toString() == ref }
    }

    private fun selectAndScan(act: WaypointProgressMVVMActivity, ref: String, code: String) {
        row(act, ref).findViewById<View>(R.id.btn_scan)!!.performClick()
        TestWorld.idle()
        scan(act, code)
    }

    /** The camera's part: zxing's decoder thread hands a decoded result to the view's result handler. */
    private fun scan(act: WaypointProgressMVVMActivity, code: String) {
        val view = act.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)!!.barcodeView
        // resultHandler is a private field of BarcodeView, so it is read by reflection.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        // A zxing_decode_succeeded message carrying a CODE_128 BarcodeResult takes the same path
        // as a real decode without a camera. The 500 ms idle lets the app's callback handle it.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(code, null, null, BarcodeFormat.CODE_128), null)).sendToTarget()
        TestWorld.idle(500)
    }

    /** The row's scan indicator, then the first failure reason, confirmed. */
    private fun cannotScan(act: WaypointProgressMVVMActivity, ref: String) {
        row(act, ref).findViewById<View>(R.id.scan_indicator)!!.performClick()
        TestWorld.idle()
        chooseFirstReason()
    }

    /**
     * The reasons dialog's first radio option is chosen and confirmed. A second AlertDialog
     * follows and is confirmed with its positive button too.
     */
    private fun chooseFirstReason() {
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        reasons.findViewById<RadioGroup>(R.id.radio_group)!!.getChildAt(0).performClick()
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
    }

    /**
     * The camera's part: it writes its JPEG where the app's MediaStore entry points and answers OK;
     * cancelled, it leaves that file empty.
     */
    private fun takePhoto(act: WaypointProgressMVVMActivity, result: Int = Activity.RESULT_OK) {
        // Storage permission is granted before the photo icon is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        act.findViewById<View>(R.id.photo_icon)!!.performClick()
        TestWorld.idle()
        // The camera intent is captured rather than started, and its action is checked.
        val camera = shadowOf(act).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val jpeg = File.createTempFile("camera", ".jpg")
        // Only RESULT_OK writes a 40×30 red JPEG at quality 90. A cancelled take leaves a
        // zero-byte file.
        if (result == Activity.RESULT_OK) jpeg.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A query on the EXTRA_OUTPUT Uri answers one DATA row with the temp file's path, so the
        // app resolves its MediaStore entry to that file.
        shadowOf(act.contentResolver).setCursor(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT),
            RoboCursor().apply { setColumnNames(listOf(MediaStore.Images.Media.DATA)); setResults(arrayOf(arrayOf<Any>(jpeg.path))) })
        shadowOf(act).receiveResult(camera.intent, result, null)
        TestWorld.idle()
    }

    private fun snackbar(act: WaypointProgressMVVMActivity): String? {
        // The idle comes first so a new snackbar is attached. lastOrNull takes the newest matching
        // text, or null when none is shown.
        TestWorld.idle(500)
        return texts(act.window.decorView).lastOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()
    }

    /**
     * A depth-first walk that collects every TextView under the given view.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger drawing a stroke on the signature pad. */
    private fun draw(act: WaypointProgressMVVMActivity) {
        val pad = act.findViewById<SignaturePad>(R.id.signature_pad)!!
        // All events share downTime t, and their event times are t, t+20, t+40 and t+60 ms. The
        // four points form one stroke.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to (20f to 20f), MotionEvent.ACTION_MOVE to (60f to 50f),
            MotionEvent.ACTION_MOVE to (120f to 90f), MotionEvent.ACTION_UP to (160f to 60f))
            .forEachIndexed { i, (action, p) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, p.first, p.second, 0)) }
        TestWorld.idle()
    }

    private fun finalizeBody(): Map<String, Any?> =
        awaitIdling { TestWorld.backend.getRequests().firstOrNull { it.path == "/picup/finalize-at-contact" } }.json() as Map<String, Any?>

    /**
     * Each round idles 50 ms and sleeps 20 ms of real time, so background threads such as Room and
     * WorkManager can progress. The deadline is on nanoTime, and one last check runs after it.
     */
    private fun <T : Any> awaitIdling(timeoutMs: Long = 15000, check: () -> T?): T {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (System.nanoTime() < end) {
            check()?.let { return it }
            TestWorld.idle(50)
            Thread.sleep(20)
        }
        return check() ?: throw AssertionError("not seen in $timeoutMs ms")
    }

    /**
     * The database is taken from the application's kodein container, the same one the app uses.
     */
    private fun db(): PicupDriverDatabase = (RuntimeEnvironment.getApplication() as App).kodein.direct.instance()

    /** A signature saved as the signing screen saves it, waiting for upload. */
    private fun pendingSignature() {
        // The params give waypoint 1, contact 0, which the upload test reads back as
        // waypoint_index 1.
        val image = FirebaseImage()
        image.image = byteArrayOf(1, 2, 3)
        image.storagePath = "mobile-pod/pic1_1_0.jpg"
        image.urlPath = "picup/set-signature-url"
        image.params = """{"picup_id":"pic1","waypoint_index":1,"contact_index":0}"""
        offMain { db().firebaseImagesDao().insertAll(image) }
    }

    /** Room refuses the main thread, where a Robolectric test runs. */
    private fun <T> offMain(work: () -> T): T {
        // runCatching keeps the worker thread's exception, join() makes the result visible, and
        // getOrThrow rethrows the exception on the test thread.
        var result: kotlin.Result<T>? = null
        thread { result = runCatching(work) }.join()
        return result!!.getOrThrow()
    }

    private fun runUploadWorker() {
        val request = OneTimeWorkRequest.Builder(FirebaseImageUploadWorker::class.java).build()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        workManager.enqueue(request)
        // Only SUCCEEDED ends the wait, so the refused-upload run expects the worker to finish
        // succeeded while it counts the failure.
        awaitIdling { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it == WorkInfo.State.SUCCEEDED } }
    }
}
