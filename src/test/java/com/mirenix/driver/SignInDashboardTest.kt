/*
 * Robolectric tests covering signing in from the splash and landing screens, what the dashboard
 * shows for different driver states, and leaving the dashboard. Each test seeds an account and
 * database values through TestWorld, builds a screen with Robolectric, and, when a screen starts
 * another activity, builds that one from the started intent through start. Later database writes
 * made while a screen is open check that the dashboard reacts to live changes. Assertions read
 * fragment tags, visible texts, toasts, dialogs, shared preferences, Firebase's current user and
 * the requests TestWorld's backend recorded.
 */
package com.mirenix.driver

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.LandingActivity
import com.mirenix.driver.ui.activity.SplashActivity
import com.mirenix.driver.ui.fragment.DriverSummaryFragment
import com.mirenix.driver.ui.fragment.LandingFragment
import com.mirenix.driver.ui.fragment.NotADriverFragment
import com.mirenix.driver.ui.fragment.PicupSummaryFragment
import com.mirenix.driver.ui.fragment.TelematicsScanFragment
import com.mirenix.driver.utils.IdentityUtils
import com.mirenix.driver.utils.PreferenceUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Sign in, the dashboard it leads to, and leaving it (issue 3: J3, J4, J6, J7, J12–J17). */
@RunWith(RobolectricTestRunner::class)
class SignInDashboardTest {

    /**
     * A getter, so the application is fetched from RuntimeEnvironment on every use instead of
     * being captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each one starts from TestWorld.reset's state, not from what an
     * earlier test left.
     */
    @Before
    fun setUp() = TestWorld.reset()

    @Test
    fun signingInFromTheLandingScreenOpensTheDashboard() {
        driver()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Gives the splash 3000 ms of idle time before the test reads which activity it started.
        TestWorld.idle(3000)
        // With no user signed in, the splash is expected to lead to the landing screen, where
        // landing_sign_in reveals the form.
        val landing = start(shadowOf(splash).nextStartedActivity).get()
        landing.click(R.id.landing_sign_in)

        landing.type(R.id.auth_email, "ann@example.com")
        landing.type(R.id.auth_password, "secret1")
        landing.click(R.id.auth_submit)
        TestWorld.idle(500)

        // A correct sign-in starts the dashboard and finishes the landing screen, so back does not
        // return to it.
        assertEquals(DashboardMVVMActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        assertTrue(landing.isFinishing)
        assertEquals("ann@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun signInChecksTheFormAndRejectsAWrongPassword() {
        driver()
        // With this flag set, the test goes straight to the form fields without pressing
        // landing_sign_in first.
        PreferenceUtils.setBoolean("USER_SIGNED_IN_ONCE", true, app)
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val email = landing.findViewById<TextInputLayout>(R.id.auth_email_layout)!!
        val password = landing.findViewById<TextInputLayout>(R.id.auth_password_layout)!!

        // Empty fields produce the same "Please enter a value" error on both layouts.
        landing.click(R.id.auth_submit)
        assertEquals("Please enter a value", email.error)
        assertEquals("Please enter a value", password.error)

        // A malformed address gets its own error, while any non-empty password passes the form
        // check and its error is cleared.
        landing.type(R.id.auth_email, "ann@example")
        landing.type(R.id.auth_password, "wrong")
        landing.click(R.id.auth_submit)
        assertEquals("Please enter a valid email address", email.error)
        assertNull(password.error)

        // The password typed earlier is still wrong, so the form now passes but sign-in fails with
        // a toast, no signed-in user and no started activity.
        landing.type(R.id.auth_email, "ann@example.com")
        landing.click(R.id.auth_submit)
        TestWorld.idle(500)
        assertEquals(app.getString(R.string.sign_in_error), ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(landing).nextStartedActivity)
    }

    @Test
    fun forgottenPasswordDialogNeedsAKnownEmail() {
        driver()
        PreferenceUtils.setBoolean("USER_SIGNED_IN_ONCE", true, app)
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()

        landing.click(R.id.auth_forgot)
        // An empty email in the forgot-password dialog is rejected before anything is sent.
        ShadowDialog.getLatestDialog().findEditText().setText("")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        assertEquals(app.getString(R.string.no_email), ShadowToast.getTextOfLatestToast())

        // An address with no account gives the failure toast.
        landing.click(R.id.auth_forgot)
        ShadowDialog.getLatestDialog().findEditText().setText("bob@example.com")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        assertEquals(app.getString(R.string.sign_in_forgot_password_failed), ShadowToast.getTextOfLatestToast())

        // An email already typed into the sign-in form is expected to prefill the dialog's field.
        landing.type(R.id.auth_email, "ann@example.com")
        landing.click(R.id.auth_forgot)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("ann@example.com", dialog.findEditText().text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        assertEquals(app.getString(R.string.sign_in_forgot_password_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun splashWithASignedInDriverShowsTheDriverSummary() {
        driver()
        val today = Calendar.getInstance()
        // Builds the day key as year/month/day with a two-digit month and day, e.g. 2024/03/05.
        // Calendar.MONTH is zero-based, hence the +1.
        val day = "%d/%02d/%02d".format(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        // Two picup ids mean total_picups shows "2", and 250.0 shows as R250.
        TestWorld.db("driver-earnings/driver-1/day/$day", mapOf("total" to 250.0, "picup_ids" to listOf("p1", "p2")))
        TestWorld.signIn("ann@example.com", "secret1")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestWorld.idle(3000)
        val dashboard = start(shadowOf(splash).nextStartedActivity)
        TestWorld.idle(1000)

        val screen = dashboard.get()
        assertTrue(screen is DashboardMVVMActivity)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(DriverSummaryFragment.TAG))
        assertEquals("R250", screen.text(R.id.total_earned))
        assertEquals("2", screen.text(R.id.total_picups))
        assertEquals("Ann", screen.text(R.id.driver_name))
        // The dashboard stores the signed-in driver's id in default shared preferences under
        // pref_driver_id.
        assertEquals("driver-1", PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_driver_id), null))
    }

    @Test
    fun anActivePicupOpensTheTelematicsScanThenTheTripAndACancelledOneTheDriverSummary() {
        driver()
        // A picup that needs a telematics id and has none yet is expected to show the scan screen
        // first.
        TestWorld.db("enterprise-waypoints/picup-1", mapOf("current_driver_id" to "driver-1", "owner" to "customer-1",
            "is_telematics_id_required" to true))
        TestWorld.db("driver-picup-mappings/driver-1/picup-1", true)
        val dashboard = dashboard()
        val fragments = dashboard.get().supportFragmentManager
        assertNotNull(fragments.findFragmentByTag(TelematicsScanFragment.TAG))

        // Writing the id while the dashboard is open moves it on to the trip summary without
        // rebuilding the activity.
        TestWorld.db("enterprise-waypoints/picup-1/telematics_id", "T-77")
        TestWorld.idle(500)
        assertNotNull(fragments.findFragmentByTag(PicupSummaryFragment.TAG))

        // Cancelling the picup is expected to send the dashboard back to the driver summary.
        TestWorld.db("enterprise-waypoints/picup-1/picup_state", "Cancelled")
        TestWorld.idle(1000)
        assertNotNull(dashboard.get().supportFragmentManager.findFragmentByTag(DriverSummaryFragment.TAG))
    }

    @Test
    fun anotherPhonesDriverIsAskedToAuthoriseThisOne() {
        // A device identifier that differs from this phone's makes the dashboard ask for
        // authorisation.
        driver("unique_device_identifier" to "other-phone")
        val dashboard = dashboard().get()

        val dialog = shownDialog(app.getString(R.string.auth_app_msg))!!
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming posts this phone's identifier for driver-1; the dialog closes at once, before
        // the database changes.
        val request = TestWorld.backend.awaitRequest("POST", "driver/driver-1/update-device-identifier", 5000)!!
        assertEquals(IdentityUtils.getInstanceID(), (request.json() as Map<*, *>)["unique_device_identifier"])
        assertFalse(dialog.isShowing)

        // the backend records this phone on the driver
        TestWorld.db("drivers/driver-1/unique_device_identifier", IdentityUtils.getInstanceID())
        // Once the record matches this phone, the dashboard must clear its dialog flag and its
        // loading state, and the driver stays signed in.
        TestWorld.idle(500)
        assertFalse(dashboard.isShowingAppAuthDialog)
        assertFalse(dashboard.isLoading())
        assertEquals("ann@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun refusingToAuthoriseThisPhoneSignsOut() {
        driver("unique_device_identifier" to "other-phone")
        val dashboard = dashboard().get()

        // Refusing signs out and returns to the splash without sending an update request.
        shownDialog(app.getString(R.string.auth_app_msg))!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestWorld.idle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(SplashActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        assertNull(TestWorld.backend.requests.firstOrNull { it.path.endsWith("update-device-identifier") })
    }

    @Test
    fun aSignedInUserWithoutADriverGetsTheNotADriverScreen() {
        // Creates a Firebase account with no driver record, so the dashboard never finds a driver.
        FirebaseAuth.addAccount("nobody@example.com", "secret1")
        TestWorld.signIn("nobody@example.com", "secret1")
        val clock = TestScheduler()
        // Swaps RxJava's computation scheduler for a TestScheduler before the activity builds, so
        // the test controls time with advanceTimeBy; it is restored in finally.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val dashboard = Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup().get()
            // At 15 seconds the not-a-driver screen must not have appeared yet.
            clock.advanceTimeBy(15, TimeUnit.SECONDS)
            TestWorld.idle()
            assertNull(dashboard.supportFragmentManager.findFragmentByTag(NotADriverFragment.TAG))

            // By 20 seconds in total it must have appeared, so the wait ends after 15 s and no
            // later than 20 s.
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            TestWorld.idle()
            assertNotNull(dashboard.supportFragmentManager.findFragmentByTag(NotADriverFragment.TAG))
            assertTrue(dashboard.isShown(app.getString(R.string.not_a_driver_message)))
            // The not-a-driver screen hides the action bar.
            assertFalse(dashboard.supportActionBar!!.isShowing)

            assertOpensIntercom { dashboard.findViewById<View>(R.id.contact_support)!!.performClick() }

            // Choosing another account signs out and returns to the splash.
            dashboard.click(R.id.sign_in_with_another)
            assertNull(FirebaseAuth.getInstance().currentUser)
            assertEquals(SplashActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun theToolbarsMessageIconOpensIntercom() {
        driver()
        val dashboard = dashboard().get()
        assertOpensIntercom { dashboard.findViewById<View>(R.id.message_icon)!!.performClick() }
    }

    @Test
    fun signingOutFromTheDrawerTakesAnOnlineDriverOfflineAndBackToLanding() {
        // is_online true makes the dashboard tell the backend the driver is going offline during
        // sign-out.
        driver("is_online" to true)
        val dashboard = dashboard().get()
        assertEquals("driver-1", PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_driver_id), null))

        // performIdentifierAction triggers the item as the menu would, without a view click.
        dashboard.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_signout, 0)
        TestWorld.idle()

        assertNotNull(TestWorld.backend.awaitRequest("POST", "driver/offline", 5000))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Sign-out is expected to clear every default shared preference, including pref_driver_id.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).all.isEmpty())
        val splash = start(shadowOf(dashboard).nextStartedActivity).get()
        TestWorld.idle(3000)
        val landing = start(shadowOf(splash).nextStartedActivity).get()
        assertNotNull(landing.supportFragmentManager.findFragmentByTag(LandingFragment.TAG))
    }

    @Test
    fun refreshFromTheToolbarPicksUpAReassignedDriver() {
        // Keeps the uid so that the mapping from this Firebase user to a driver can be rewritten
        // later.
        val uid = driver()
        TestWorld.db("drivers/driver-2", mapOf("id" to "driver-2", "name" to "Ben", "is_activated" to true,
            "unique_device_identifier" to IdentityUtils.getInstanceID()))
        val dashboard = dashboard().get()
        assertEquals("Ann", dashboard.text(R.id.driver_name))

        // Remaps the signed-in user to driver-2 while the dashboard is open.
        TestWorld.db("uuid-driver-mappings/$uid", mapOf("driver-2" to true))
        TestWorld.idle(500)
        // The mapping change alone must not switch the driver; only the refresh below does.
        assertEquals("Ann", dashboard.text(R.id.driver_name))

        // The refresh icon shows a toast, and after idling the dashboard shows driver-2's name
        // with its loading state cleared.
        dashboard.click(R.id.refresh_picup_icon)
        assertEquals("Refreshing your App", ShadowToast.getTextOfLatestToast())
        TestWorld.idle(500)
        assertEquals("Ben", dashboard.text(R.id.driver_name))
        assertFalse(dashboard.isLoading())
    }

    @Test
    fun anAppOlderThanTheMinimumVersionMustBeUpdated() {
        driver()
        // A minimum of 46 shows no update dialog; raising it to 47 while the dashboard is open
        // does.
        TestWorld.db("min-app-version-code", 46)
        val dashboard = dashboard().get()
        assertNull(shownDialog(app.getString(R.string.force_update_msg)))

        TestWorld.db("min-app-version-code", 47)
        TestWorld.idle()
        val dialog = shownDialog(app.getString(R.string.force_update_msg))!!
        // The update dialog cannot be cancelled, so the driver can only press update.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        // The positive button opens the app's store listing via a market: URI.
        assertEquals("market://details?id=com.mirenix.driver", shadowOf(dashboard).nextStartedActivity.dataString)
    }

    @Test
    fun aContractDriversBusinessTripBrandsTheApp() {
        // A contract driver (acting_as 1) who is online with a business-owned picup is expected to
        // trigger branding.
        driver("acting_as" to 1, "is_online" to true)
        // Colours are given as #RRGGBB strings; the toolbar is expected to get the primary colour
        // with full alpha, 0xFF112233.
        TestWorld.backend.setBranding("business-acme", """{"primary_color":"#112233","secondary_color":"#445566","text_color":"#FFEEDD"}""")
        TestWorld.db("enterprise-waypoints/picup-1", mapOf("current_driver_id" to "driver-1", "owner" to "business-acme"))
        TestWorld.db("driver-picup-mappings/driver-1/picup-1", true)
        val dashboard = dashboard()
        // Waits up to 5000 ms for the branding request for the picup's owner.
        assertNotNull(TestWorld.backend.awaitRequest("GET", "enterprise/business-acme/get-branding", 5000))
        TestWorld.idle(500)

        // recreated with the business's colours
        val screen = dashboard.get()
        // The toolbar's background must be a ColorDrawable; the cast fails the test otherwise.
        assertEquals(0xFF112233.toInt(), (screen.findViewById<Toolbar>(R.id.toolbar)!!.background as ColorDrawable).color)
        assertEquals(0xFF0D1B28.toInt(), screen.window.statusBarColor)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(PicupSummaryFragment.TAG))
    }

    // ---- helpers ----

    /** Ann's account, driver-1, authorised on this phone unless [fields] say otherwise; returns the uid. */
    private fun driver(vararg fields: Pair<String, Any?>): String =
        TestWorld.driverAccount("ann@example.com", "secret1", "driver-1",
            mapOf("name" to "Ann", "is_activated" to true, "unique_device_identifier" to IdentityUtils.getInstanceID()) + fields)

    /** Ann signed in, on the dashboard once the database has answered. */
    private fun dashboard(): ActivityController<DashboardMVVMActivity> {
        // Signs in before the dashboard is built, so it starts with a current user.
        TestWorld.signIn("ann@example.com", "secret1")
        val controller = Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup()
        // Gives the dashboard 1000 ms of idle time to load from the database before the caller
        // asserts.
        TestWorld.idle(1000)
        return controller
    }

    private fun start(intent: Intent): ActivityController<out AppCompatActivity> {
        // Builds whatever activity the intent names; asSubclass throws ClassCastException if that
        // class is not an AppCompatActivity.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent).setup()
        TestWorld.idle()
        return controller
    }

    /** With no Intercom app keys configured every call reaching Intercom logs this warning. */
    private fun assertOpensIntercom(action: () -> Unit) {
        // Clears earlier log lines, so only a warning raised by this action can satisfy the check.
        ShadowLog.clear()
        action()
        assertTrue(ShadowLog.getLogsForTag("Intercom").any { it.msg.contains("initialized incorrectly") })
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        TestWorld.idle()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Matches only TextViews that are shown and whose text is exactly equal to the given string.
     */
    private fun Activity.isShown(text: String) = textViews(window.decorView).any { it.isShown && it.text.toString() == text }

    /**
     * EditText extends TextView, so input fields are included. Traversal is depth-first, in child
     * order.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first EditText in the dialog's view tree; first() throws if the dialog has none.
     */
    private fun android.app.Dialog.findEditText(): EditText =
        textViews(window!!.decorView).filterIsInstance<EditText>().first()

    /**
     * Only AlertDialogs still showing count, matched by the exact text of their message view.
     */
    private fun shownDialog(message: String) = ShadowDialog.getShownDialogs()
        .filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && it.message() == message }

    /** The progress dialog that BaseMVVMActivity shows while loading. */
    private fun AppCompatActivity.isLoading() = supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment }

    /**
     * Null when the dialog has no message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()
}
