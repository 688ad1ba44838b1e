/*
 * Drives the driver sign-up flow under Robolectric, from Splash and Landing or straight into
 * SignUpActivity, and types, clicks and checks the five step fragments through view ids. The tests
 * answer the photo picker dialog, permission requests and gallery or camera results themselves,
 * then check the POST driver/signup body that TestWorld.backend recorded and the photo files found
 * under the uploads folder. MediaStoreStandIn, registered in setUp, maps row ids to file paths, so
 * picked and captured images resolve to real temp files. The helpers all work through the activity
 * field a, so startSignUp or the landing path must run before any of them, and each action idles
 * the main looper before anything is asserted.
 */
package com.mirenix.driver

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.mirenix.driver.ui.activity.LandingActivity
import com.mirenix.driver.ui.activity.SignUpActivity
import com.mirenix.driver.ui.activity.SplashActivity
import com.mirenix.driver.ui.fragment.SignUpAreaFragment
import com.mirenix.driver.ui.fragment.SignUpIDDriversFragment
import com.mirenix.driver.ui.fragment.SignUpPhoneVehicleFragment
import com.mirenix.driver.ui.fragment.SignUpStartFragment
import com.mirenix.driver.ui.fragment.SignUpSuccessFragment
import com.mirenix.driver.ui.fragment.SignUpThirdPartyMailingListFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J5: applying as a driver, Landing → SignUpActivity's five steps → uploads → POST driver/signup → success. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private val uploads = File(System.getProperty("java.io.tmpdir"), "firebase-storage/drivers-signup")
    /**
     * Set by startSignUp or by the landing path in the first test; every helper reads it, so using
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var a: SignUpActivity

    @Before
    fun setUp() {
        // Clears Firebase and static state and the backend's recorded requests, so that
        // requests.none checks only see this test's calls.
        TestWorld.reset()
        // rows lives in a companion object and outlives each test; clearing it makes add number
        // rows from 1 again.
        MediaStoreStandIn.rows.clear()
        // Registered under the MediaStore authority so the app's resolver queries on media URIs
        // reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun applicationFromLandingUploadsThePhotosPostsTheTypedValuesAndShowsSuccess() {
        // Granting first lets the picker start gallery or camera directly; fromGallery and
        // fromCamera do not answer a permission request.
        grantPhotoPermissions()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the splash's pending timer so it starts the landing intent that the next line
        // replays.
        TestWorld.idle(3000)
        // Builds Landing from the exact intent the splash started, extras included.
        val landing = Robolectric.buildActivity(LandingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        landing.findViewById<View>(R.id.landing_sign_up)!!.performClick()
        TestWorld.idle()
        // The same replay: SignUpActivity gets the intent Landing's sign-up button started.
        a = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        // Removes files left by an earlier run so the byte comparisons below only see this run's
        // uploads.
        uploads.resolve("9001015800087").deleteRecursively()

        fillStart()
        fillArea()
        fillPhoneVehicle()
        type(R.id.signup_id, "9001015800087")
        // Each image gets its own colour and so its own bytes; a photo uploaded under the wrong
        // name then fails the comparison at the end.
        val id = image("id", Color.RED); val driver = image("driver", Color.GREEN)
        val vehicle = image("vehicle", Color.BLUE); val thirdParty = image("third", Color.YELLOW)
        // The ID photo comes from the gallery and the other two from the camera, so both result
        // paths reach the upload.
        click(R.id.signup_id_photo_find); fromGallery(id)
        click(R.id.signup_drivers_photo_find); fromCamera(driver)
        click(R.id.signup_vehicle_photo_find); fromCamera(vehicle)
        // The photo field shows this fixed label once a pick has gone through.
        assertEquals("Image selected", text(R.id.signup_vehicle_photo))
        click(R.id.signup_continue)
        // With the ID number and all three photos set, continue leads to the third-party and
        // mailing-list step.
        on<SignUpThirdPartyMailingListFragment>()
        click(R.id.signup_thrid_party_photo_find); fromGallery(thirdParty)
        // Declining the mailing list is why the expected body has mailing_list false.
        click(R.id.no_mailing_list)
        click(R.id.signup_continue)

        // Waits up to 10 s for the POST, which only comes after the uploads; cold_storage true and
        // both vehicle types come from the clicks in fillPhoneVehicle.
        val body = TestWorld.backend.awaitRequest("POST", "driver/signup", 10_000)!!.json() as Map<*, *>
        // Each photo URL is this prefix plus a fixed file name per photo.
        val stored = "file://${uploads.path}/9001015800087"
        assertEquals(mapOf("name" to "Thandi Mokoena", "phone" to "0821234567", "email" to "thandi@example.org",
            "password" to "secret99", "area" to "Johannesburg", "suburb" to "Braamfontein", "phone_type" to "Samsung A10",
            "cold_storage" to true, "vehicle_types" to listOf("vehicle-car", "vehicle-small-van"),
            "vehicle_model" to "Toyota Corolla", "id_number" to "9001015800087",
            "id_photo_url" to "$stored/id.jpg", "driver_photo_url" to "$stored/drivers.jpg",
            "vehicle_photo_url" to "$stored/vehicle.jpg", "third_party_photo_url" to "$stored/third_party.jpg",
            "mailing_list" to false), body)
        // Every picked file must match its uploaded copy byte for byte.
        mapOf("id.jpg" to id, "drivers.jpg" to driver, "vehicle.jpg" to vehicle, "third_party.jpg" to thirdParty)
            .forEach { (name, file) -> assertArrayEquals(name, file.readBytes(), uploads.resolve("9001015800087/$name").readBytes()) }

        // The success step replaces the content only after the request's answer arrives, so the
        // test polls for it.
        waitFor { a.supportFragmentManager.findFragmentById(R.id.content) is SignUpSuccessFragment }
        // The success screen shows the name typed in the start step.
        assertEquals("Thandi Mokoena", text(R.id.signup_driver_name))
        click(R.id.signup_fb)
        // The social link button starts a view intent whose data is that page's URL.
        assertEquals("https://www.facebook.com/ExampleCompany/", shadowOf(a).nextStartedActivity.dataString)
        click(R.id.signup_finish)
        // The finish button closes the activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun eachStepRefusesABadValueWithItsMessage() {
        // Each block below first shows a step's errors, then passes the step with the valid fill
        // helper.
        startSignUp()
        // Start: untouched fields, then one bad value each
        click(R.id.signup_continue)
        // Continue on untouched fields gives the required-value message on all four layouts.
        listOf(R.id.signup_name_layout, R.id.signup_email_layout, R.id.signup_phone_number_layout, R.id.signup_password_layout)
            .forEach { assertEquals("Please enter a value", error(it)) }
        // Each value breaks one rule: a 3-letter name, an email the app rejects, a 6-digit phone
        // number and passwords that differ.
        type(R.id.signup_name, "Ann")
        type(R.id.signup_email, "thandi@example")
        type(R.id.signup_phone_number, "082123")
        type(R.id.signup_password, "secret99"); type(R.id.signup_password_confirm, "secret98")
        click(R.id.signup_continue)
        // Limits as the messages state them: name 6–100, phone 10–15 characters.
        assertEquals("Length must be between 6 and 100 characters", error(R.id.signup_name_layout))
        assertEquals("Please enter a valid email address", error(R.id.signup_email_layout))
        assertEquals("Length must be between 10 and 15 characters", error(R.id.signup_phone_number_layout))
        assertEquals("Passwords do not match", error(R.id.signup_password_layout))
        // Errors update as the text changes, without another continue: once the two passwords
        // match, the length rule shows for the 5-character password.
        type(R.id.signup_password, "five5"); type(R.id.signup_password_confirm, "five5")
        assertEquals("Length must be between 6 and 50 characters", error(R.id.signup_password_layout))
        // The errors keep the start step on screen.
        on<SignUpStartFragment>()
        fillStart()

        // Area: no city, short suburb; the three newer cities show a notice
        click(R.id.signup_continue)
        // The city choice reports its error in a separate TextView, not in a layout's error.
        assertEquals("Please select a City", text(R.id.radio_error))
        assertEquals("Please enter a value", error(R.id.signup_suburb_layout))
        // "CBD" has 3 characters, under the suburb's minimum of 6.
        type(R.id.signup_suburb, "CBD")
        assertEquals("Length must be between 6 and 50 characters", error(R.id.signup_suburb_layout))
        click(R.id.signup_area_abuja_nigeria)
        // Picking this city shows the area notice; picking Cape Town hides it again.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.signup_area_info)!!.visibility)
        click(R.id.signup_cape_town)
        assertEquals(View.GONE, a.findViewById<View>(R.id.signup_area_info)!!.visibility)
        click(R.id.signup_continue)
        // Continue is still refused because the suburb is too short.
        on<SignUpAreaFragment>()
        fillArea()

        // Phone and vehicle: blank phone type and model, no vehicle type
        click(R.id.signup_continue)
        assertEquals("Please enter a value", error(R.id.signup_phone_type_layout))
        assertEquals("Please select at least one Vehicle Type", text(R.id.check_error))
        assertEquals("Please enter a value", error(R.id.signup_vehicle_layout))
        type(R.id.signup_phone_type, "Nokia")
        type(R.id.signup_vehicle, "VW")
        // "Nokia" (5) and "VW" (2) are both under the 6-character minimum.
        assertEquals("Length must be between 6 and 50 characters", error(R.id.signup_phone_type_layout))
        assertEquals("Length must be between 6 and 50 characters", error(R.id.signup_vehicle_layout))
        // Still on this step: both fields are too short.
        on<SignUpPhoneVehicleFragment>()
        fillPhoneVehicle()

        // ID: 12 digits, no photos (vehicle photo is asked for until "no" is chosen)
        type(R.id.signup_id, "900101580008")
        click(R.id.signup_continue)
        // The ID number must be exactly 13 characters; this one has 12.
        assertEquals("Length must be between 13 and 13 characters", error(R.id.signup_id_layout))
        // All three photos are required at first.
        listOf(R.id.signup_id_photo_layout, R.id.signup_drivers_photo_layout, R.id.signup_vehicle_photo_layout)
            .forEach { assertEquals("Please select an Image or take a Picture", error(it)) }
        click(R.id.no)
        // Answering no to the vehicle photo removes its error, and null means the layout shows
        // none.
        assertNull(error(R.id.signup_vehicle_photo_layout))
        on<SignUpIDDriversFragment>()
        // Cleared so the file listing at the end only holds this run's two uploads.
        uploads.resolve("8507155800081").deleteRecursively()
        type(R.id.signup_id, "8507155800081")
        // No permission has been granted in this test yet; without it, each pick would first open
        // a permission request.
        grantPhotoPermissions()
        click(R.id.signup_id_photo_find); fromGallery(image("id", Color.RED))
        click(R.id.signup_drivers_photo_find); fromGallery(image("driver", Color.GREEN))
        // ID, ID photo and driver's photo set, vehicle photo declined: this passes to the
        // third-party step.
        click(R.id.signup_continue)

        // Third party: "yes" without a photo; then "no" sends the application without the optional photos
        click(R.id.signup_continue)
        // With the step's starting choice, a third-party photo is required.
        assertEquals("Please select an Image or take a Picture", error(R.id.signup_thrid_party_photo_layout))
        on<SignUpThirdPartyMailingListFragment>()
        // A refused step sends nothing to the backend.
        assertTrue(TestWorld.backend.requests.none { it.path.contains("driver/signup") })
        click(R.id.no_third_party)
        click(R.id.signup_continue)
        val body = TestWorld.backend.awaitRequest("POST", "driver/signup", 10_000)!!.json() as Map<*, *>
        // mailing_list stays true because no_mailing_list is never clicked; both optional photo
        // URLs are null.
        assertEquals(listOf("8507155800081", true, null, null), listOf(body["id_number"], body["mailing_list"], body["vehicle_photo_url"], body["third_party_photo_url"]))
        // Only the two picked photos were uploaded.
        assertEquals(setOf("id.jpg", "drivers.jpg"), uploads.resolve("8507155800081").list()!!.toSet())
    }

    @Test
    fun photoPickingHandlesARefusedPermissionAndACancelledCamera() {
        startSignUp(); fillStart(); fillArea(); fillPhoneVehicle()
        click(R.id.signup_id_photo_find)
        // Item 0 is the gallery; without permission the app first asks for it.
        chooseInDialog(0)
        answerPermissions(PackageManager.PERMISSION_DENIED)
        assertEquals("Storage access is needed to select a photo.", ShadowToast.getTextOfLatestToast())
        // After a refusal the app shows a toast and starts no picker.
        assertNull(shadowOf(a).nextStartedActivityForResult)

        click(R.id.signup_id_photo_find)
        // Item 1 is the camera; granting the request lets the capture intent start.
        chooseInDialog(1)
        answerPermissions(PackageManager.PERMISSION_GRANTED)
        val camera = shadowOf(a).nextStartedActivityForResult!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera is cancelled and returns no data.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        TestWorld.idle()
        assertEquals("There was an error finding the image. Please try again.", ShadowToast.getTextOfLatestToast())
        // After a failed pick the ID photo field stays empty.
        assertEquals("", text(R.id.signup_id_photo))

        // the cancelled pick leaves nothing waiting: the driver's photo goes to its own field only
        grantPhotoPermissions()
        // The next pick fills only the driver's photo field, so the cancelled pick left no target
        // behind.
        click(R.id.signup_drivers_photo_find); fromGallery(image("drivers", Color.BLUE))
        assertEquals("", text(R.id.signup_id_photo))
        assertTrue(text(R.id.signup_drivers_photo).isNotEmpty())
    }

    @Test
    fun aFailedUploadStopsTheApplicationUntilSubmitIsTappedAgain() {
        startSignUp(); fillStart(); fillArea(); fillPhoneVehicle()
        uploads.resolve("7702025800082").deleteRecursively()
        type(R.id.signup_id, "7702025800082")
        grantPhotoPermissions()
        // A picked image whose file is deleted before submit, so its upload fails.
        val gone = image("gone", Color.BLACK)
        click(R.id.signup_id_photo_find); fromGallery(gone)
        click(R.id.signup_drivers_photo_find); fromGallery(image("driver", Color.GREEN))
        // Declining the vehicle and third-party photos keeps two uploads, ID and driver's photo.
        click(R.id.no)
        click(R.id.signup_continue)
        click(R.id.no_third_party)
        val bytes = gone.readBytes()
        // The bytes are kept so the same file can be written back for the retry.
        gone.delete()
        click(R.id.signup_continue)
        // The upload runs off the main thread, so the test polls until the failure toast appears.
        waitFor { ShadowToast.getTextOfLatestToast() == "The photos could not be uploaded. Please try again." }
        // Gives any late work time to run before checking that no POST was sent.
        Thread.sleep(500); TestWorld.idle()
        assertTrue(TestWorld.backend.requests.none { it.path.contains("driver/signup") })

        // Restores the file; the retry uploads from the same path.
        gone.writeBytes(bytes)
        click(R.id.signup_continue)
        waitFor { a.supportFragmentManager.findFragmentById(R.id.content) is SignUpSuccessFragment }
        Thread.sleep(500); TestWorld.idle()
        val posts = TestWorld.backend.requests.filter { it.path.contains("driver/signup") }
        // One POST in all: the failed attempt sent none and the retry sent exactly one.
        assertEquals(1, posts.size)
        assertTrue((posts[0].json() as Map<*, *>)["id_photo_url"].toString().endsWith("7702025800082/id.jpg"))
        // Back on the success step closes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun aStepWithoutItsModelShowsAnErrorAndNoForm() {
        startSignUp()
        // Puts the area step in place without going through the start step, so it has no sign-up
        // model.
        a.supportFragmentManager.beginTransaction().replace(R.id.content, SignUpAreaFragment()).commitNow()
        assertEquals("There was an error loading your sign up details. Please try again.", ShadowToast.getTextOfLatestToast())
        // The fragment shows a toast and creates no view instead of an empty form.
        assertNull(a.supportFragmentManager.findFragmentById(R.id.content)!!.view)
    }

    // ---- the person's part ----

    private fun startSignUp() {
        // Built without an intent, as when SignUpActivity is opened directly.
        a = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        TestWorld.idle()
    }

    /**
     * Valid values that pass every start rule; the first test expects them in the POST body.
     */
    private fun fillStart() {
        type(R.id.signup_name, "Thandi Mokoena")
        type(R.id.signup_email, "thandi@example.org")
        type(R.id.signup_phone_number, "0821234567")
        type(R.id.signup_password, "secret99")
        type(R.id.signup_password_confirm, "secret99")
        click(R.id.signup_continue)
        // Each fill helper ends by checking that the next step is showing.
        on<SignUpAreaFragment>()
    }

    private fun fillArea() {
        click(R.id.signup_johannesburg)
        type(R.id.signup_suburb, "Braamfontein")
        click(R.id.signup_continue)
        on<SignUpPhoneVehicleFragment>()
    }

    private fun fillPhoneVehicle() {
        type(R.id.signup_phone_type, "Samsung A10")
        // "yes" answers the cold-storage question, which gives cold_storage true in the body.
        click(R.id.yes)
        click(R.id.signup_vehicle_car)
        click(R.id.signup_vehicle_small_van)
        type(R.id.signup_vehicle, "Toyota Corolla")
        click(R.id.signup_continue)
        on<SignUpIDDriversFragment>()
    }

    private fun type(id: Int, value: String) {
        // setText runs the field's text watchers, and so its live validation.
        a.findViewById<EditText>(id)!!.setText(value)
        TestWorld.idle()
    }

    private fun click(id: Int) {
        // performClick runs the listener at once; the idle lets posted work such as fragment
        // changes finish.
        a.findViewById<View>(id)!!.performClick()
        TestWorld.idle()
    }

    private fun text(id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * null when the layout shows no error.
     */
    private fun error(layoutId: Int) = a.findViewById<TextInputLayout>(layoutId)!!.error?.toString()

    /**
     * reified keeps F at run time, so the is check tests the actual fragment class.
     */
    private inline fun <reified F> on() =
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.content) is F)

    /**
     * Polls for up to 10 s of real time, idling the main looper every 20 ms, because uploads and
     * the backend answer from other threads.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            TestWorld.idle(); Thread.sleep(20)
        }
        // Checks once more after the loop, so a timeout fails here.
        assertTrue(condition())
    }

    // ---- the host's part: permission grants, the picker dialog's choice, gallery and camera ----

    private fun grantPhotoPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /** The system's permission screen answers the app's request. */
    private fun answerPermissions(result: Int) {
        // The permission request shows up as an activity started for a result.
        val asked = shadowOf(a).nextStartedActivityForResult!!
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.action)
        // The platform's request extras list the permissions the app asked for.
        val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Only a grant changes the app's permissions; a denial leaves them as they are.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        // Sends the same result code for every asked permission, in the format the platform's
        // permission screen uses.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        TestWorld.idle()
    }

    private fun chooseInDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, 0)
        // Lets the dialog item's listener start its intent or permission request.
        TestWorld.idle()
    }

    /** The gallery hands back the MediaStore row of the picked image. */
    private fun fromGallery(file: File) {
        // Item 0 of the picker dialog is the gallery.
        chooseInDialog(0)
        val pick = shadowOf(a).nextStartedActivityForResult!!
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // add stores the path and returns a content URI; the app then reads the path from the DATA
        // column through query.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(MediaStoreStandIn.add(file.path)))
        TestWorld.idle()
    }

    /** The camera writes its picture into the row the app created and answers with no data. */
    private fun fromCamera(picture: File) {
        // Item 1 of the picker dialog is the camera.
        chooseInDialog(1)
        val capture = shadowOf(a).nextStartedActivityForResult!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The app creates the output row through insert; the URI's last segment is that row's id.
        val row = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes the picture into the row's temp file, as a camera would.
        picture.copyTo(File(MediaStoreStandIn.rows.getValue(row.lastPathSegment!!.toLong())), overwrite = true)
        // Camera results with EXTRA_OUTPUT carry no data, so null is sent.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null)
        TestWorld.idle()
    }

    /**
     * An 8×8 bitmap filled with one colour, saved as a JPEG temp file.
     */
    private fun image(name: String, color: Int): File = File.createTempFile("signup-$name", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // If compress wrote nothing, name and colour still make the file non-empty and different
        // from the others.
        if (length() == 0L) writeText("$name $color")
    }

    /** The phone's media store: image rows with the file path in their DATA column. */
    class MediaStoreStandIn : ContentProvider() {
        /**
         * Shared by the test and by every provider instance, so rows from add are visible to the
         * app's queries.
         */
        companion object {
            val rows = mutableMapOf<Long, String>()
            fun add(path: String): Uri {
                // Ids are size+1: after the clear in setUp the first row is 1 and the second 2.
                val id = rows.size + 1L
                rows[id] = path
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
            }
        }

        override fun onCreate() = true
        /**
         * Each camera insert gets a fresh empty temp file as its row.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = add(File.createTempFile("camera", ".jpg").path)
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? {
            // An unknown id or a last segment that is not a number gives no cursor.
            val path = rows[uri.lastPathSegment?.toLongOrNull()] ?: return null
            // One row, one column: the DATA path the app reads the image from.
            return MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(path)) }
        }
        /**
         * Every URI reports image/jpeg; update and delete change nothing and report 0 rows.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }
}
