/*
 * Robolectric tests that follow a signed-in driver from the dashboard's navigation drawer into the
 * profile, vehicle, change-password and statement screens. Each test seeds accounts, database
 * paths and ledger entries through TestWorld, builds the dashboard, and hands the chosen drawer
 * item to onNavigationItemSelected. It then starts whichever activity the dashboard asked for and
 * drives that screen through its views and dialogs. Results are read back from visible texts,
 * toasts, fragment tags, and the requests TestWorld's backend recorded. TestWorld.idle after each
 * action lets queued work run before anything is asserted, so the helpers below always pair an
 * action with an idle.
 */
package com.mirenix.driver

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.ProfileActivity
import com.mirenix.driver.ui.activity.StatementActivity
import com.mirenix.driver.ui.fragment.ChangePasswordFragment
import com.mirenix.driver.ui.fragment.StatementDateFragment
import com.mirenix.driver.ui.fragment.StatementDetailFragment
import com.mirenix.driver.utils.IdentityUtils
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.Calendar

/** J35 profile, J36 add a vehicle, J37 change password, J38 statement: from the dashboard's drawer. */
@RunWith(RobolectricTestRunner::class)
class ProfileStatementTest {

    /**
     * Runs before every test, so each one starts from whatever TestWorld.reset sets up rather than
     * from data, sign-ins or requests an earlier test left behind.
     */
    @Before
    fun setUp() = TestWorld.reset()

    @Test
    fun profileShowsTheDriverAndThisWeeksMonthsAndAllTimeEarnings() {
        // Earnings keys come from the current calendar, so the seeded week and month are the ones
        // the profile treats as this week and this month whenever the test runs.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR).toString()
        // Week and month numbers are zero-padded to two digits; Calendar.MONTH is zero-based,
        // hence the +1 (March is 2, stored as "03").
        TestWorld.db("driver-earnings/$DRIVER", mapOf(
            "week" to mapOf(year to mapOf("%02d".format(c.get(Calendar.WEEK_OF_YEAR)) to mapOf("total" to 120.0, "distance" to 30))),
            "month" to mapOf(year to mapOf("%02d".format(c.get(Calendar.MONTH) + 1) to mapOf("total" to 480.0, "distance" to 90))),
            "all_time" to mapOf("total" to 1999.6, "distance" to 400)))
        val profile = openFromDrawer(R.id.nav_profile, ProfileActivity::class.java)

        // The earnings totals are expected as whole rands: 120.0 shows as R120, and 1999.6 rounds
        // up to R2000. The bank details join account number and branch code with ", ".
        assertEquals(listOf("Dee Driver", "0821234567", "dee@example.com", "123456, 250655", "R120", "R480", "R2000"),
            listOf(R.id.driver_name_txt, R.id.driver_contact_txt, R.id.driver_email_txt, R.id.driver_bank_details_txt,
                R.id.this_week, R.id.this_month, R.id.in_all_time).map { profile.text(it) })
        // isShown is true only if the view and all of its ancestors are visible, so a hidden
        // parent layout would also fail this check.
        assertTrue(profile.findViewById<View>(R.id.layout_total_earned_profile)!!.isShown)
        // The seeded driver has only the car vehicle, so the car icon is expected to carry a
        // colour filter and the motorcycle icon none.
        assertNotNull(profile.findViewById<ImageView>(R.id.car_icon)!!.colorFilter)
        assertNull(profile.findViewById<ImageView>(R.id.motorcycle_icon)!!.colorFilter)
    }

    @Test
    fun aDriverRecordRemovedWhileSignedInTakesTheStatementEntryAway() {
        // The first dashboard sees the driver record and shows the statement entry; that dashboard
        // is then left as it is.
        assertTrue(dashboard().navItem(R.id.nav_statement).isVisible)
        // Writing null removes the driver record. A freshly built dashboard must then hide the
        // entry without another sign-in.
        TestWorld.db("drivers/$DRIVER", null)
        val dashboard = Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup().get()
        assertFalse(dashboard.navItem(R.id.nav_statement).isVisible)
    }

    @Test
    fun aDriverWhoMayNotSeeEarningsHasNoStatementEntryAndNoEarningsOnTheProfile() {
        // Overrides the default can_see_earnings=true set in dashboard(); the map passed in wins
        // because it is added last.
        val dashboard = dashboard(mapOf("can_see_earnings" to false))
        assertFalse(dashboard.navItem(R.id.nav_statement).isVisible)
        val profile = follow(dashboard, R.id.nav_profile, ProfileActivity::class.java)
        assertEquals("Dee Driver", profile.text(R.id.driver_name_txt))
        // Both the earnings block and the bank details are expected hidden, while the name still
        // shows.
        assertFalse(profile.findViewById<View>(R.id.layout_total_earned_profile)!!.isShown)
        assertFalse(profile.findViewById<View>(R.id.driver_bank_details_txt)!!.isShown)
    }

    @Test
    fun tappingAVehicleTheDriverLacksAsksAndPostsIt() {
        val profile = openFromDrawer(R.id.nav_profile, ProfileActivity::class.java)
        // The seeded driver lacks the motorcycle, so clicking its icon should open a confirmation
        // dialog.
        profile.findViewById<View>(R.id.motorcycle_icon)!!.performClick()
        TestWorld.idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to add Motorcycle to your vehicles?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        // Waits up to 5000 ms for the POST; the !! fails the test if none arrives. The body is
        // expected to list only the newly added vehicle id.
        val request = TestWorld.backend.awaitRequest("POST", "driver/$DRIVER/update-vehicles", 5000)!!
        assertEquals(listOf("vehicle-motorcycle"), (request.json() as Map<*, *>)["vehicle_ids"])
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tappingAVehicleTheDriverHasAsksNothing() {
        val profile = openFromDrawer(R.id.nav_profile, ProfileActivity::class.java)
        profile.findViewById<View>(R.id.car_icon)!!.performClick()
        // Idles 500 ms so that any dialog or request the click might cause has had time to appear
        // before the test asserts that neither did.
        TestWorld.idle(500)
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
        assertTrue(TestWorld.backend.getRequests().none { it.path.endsWith("update-vehicles") })
    }

    @Test
    fun thePasswordChangesAfterTheCurrentOneIsConfirmed() {
        val profile = changePasswordScreen()
        // The current password must match the account's; new and confirm must be equal and at
        // least six characters.
        profile.submitPasswords(PASSWORD, "newpass1", "newpass1")

        assertEquals("Your password has been changed successfully", ShadowToast.getTextOfLatestToast())
        assertNull(profile.supportFragmentManager.findFragmentByTag(ChangePasswordFragment.TAG))
        assertEquals("Dee Driver", profile.text(R.id.driver_name_txt))
        assertTrue(passwordIs("newpass1"))
    }

    @Test
    fun passwordChecksStopTheChangeAndAWrongCurrentPasswordIsRefused() {
        val profile = changePasswordScreen()
        val current = profile.findViewById<TextInputLayout>(R.id.current_password_layout)!!
        val new = profile.findViewById<TextInputLayout>(R.id.new_password_layout)!!

        // With every field empty, both the current and new layouts show "Please enter a value".
        profile.submitPasswords("", "", "")
        assertEquals(listOf("Please enter a value", "Please enter a value"), listOf(current.error, new.error).map { it.toString() })
        // A correct current password clears its error, but a three-character new password fails
        // the length check.
        profile.submitPasswords(PASSWORD, "abc", "abc")
        assertNull(current.error)
        assertEquals("Length cannot be less than 6 characters", new.error.toString())
        // Equal-length but different passwords report the mismatch on the new-password layout. No
        // toast appears, because validation stops the change before any sign-in check.
        profile.submitPasswords(PASSWORD, "newpass1", "newpass2")
        assertEquals("Passwords do not match", new.error.toString())
        assertNull(ShadowToast.getLatestToast())
        assertTrue(passwordIs(PASSWORD))

        // A well-formed change with the wrong current password is refused: the fragment stays open
        // and the stored password is unchanged.
        profile.submitPasswords("wrongpass", "newpass1", "newpass1")
        assertEquals("Your current password is incorrect", ShadowToast.getTextOfLatestToast())
        assertNotNull(profile.supportFragmentManager.findFragmentByTag(ChangePasswordFragment.TAG))
        assertTrue(passwordIs(PASSWORD))
    }

    @Test
    fun statementForChosenDatesShowsTheBalancesAndLinesTheBackendAnswered() {
        // Starts with an empty ledger so that only the four entries below exist: one before the
        // chosen range, two inside it, and one after it.
        TestWorld.backend.clearLedger(DRIVER)
        TestWorld.backend.addLedgerEntry(DRIVER, "2024-03-01 10:00:00", 100.0, 100.0, "Trip", "Early Co")
        TestWorld.backend.addLedgerEntry(DRIVER, "2024-03-06 09:15:00", 50.0, 150.0, "Trip", "Acme")
        TestWorld.backend.addLedgerEntry(DRIVER, "2024-03-10 23:30:00", -20.0, 130.0, "Fee", null)
        TestWorld.backend.addLedgerEntry(DRIVER, "2024-03-11 08:00:00", 70.0, 200.0, "Trip", "Late Co")
        val statement = openFromDrawer(R.id.nav_statement, StatementActivity::class.java)

        // Months go to the picker zero-based, so Calendar.MARCH is 2, and the request is expected
        // to carry "2024-03".
        statement.pickDate(R.string.db_start_date, 2024, Calendar.MARCH, 5)
        statement.pickDate(R.string.db_end_date, 2024, Calendar.MARCH, 10)
        val body = statement.submitDates()!!

        // The metadata key is left out of the comparison; every other field of the request body
        // must match exactly.
        assertEquals(mapOf("start_date" to "2024-03-05", "end_date" to "2024-03-10", "ledger_for_identity" to DRIVER,
            "ledger_type" to "driver"), body.filterKeys { it != "metadata" })
        // Polls until the detail fragment shows more than three visible texts, since the backend's
        // answer arrives asynchronously. Elvis binds tighter than >, so a missing fragment or view
        // counts as 0.
        statement.idleUntil { it.supportFragmentManager.findFragmentByTag(StatementDetailFragment.TAG)?.view?.let(::texts)?.size ?: 0 > 3 }
        val detail = statement.supportFragmentManager.findFragmentByTag(StatementDetailFragment.TAG)!!.view!!
        // The first visible text is skipped. The opening balance is expected to be the running
        // balance of the last entry before the range (100.0) and the closing balance that of the
        // last entry inside it (130.0). Only the two in-range lines follow, a null client shows as
        // "No Client Found", and amounts are formatted to two decimals after R.
        assertEquals(listOf("Opening\n100.0", "Closing\n130.0",
            "2024-03-06", "Acme", "Trip", "R50.00", "R150.00",
            "2024-03-10", "No Client Found", "Fee", "R-20.00", "R130.00"), texts(detail).drop(1))
    }

    @Test
    fun todayThisWeekAndThisMonthAskForTheLastDaysAsDayStrings() {
        val statement = openFromDrawer(R.id.nav_statement, StatementActivity::class.java)
        val today = LocalDate.now()
        // Only texts shaped like ISO dates are kept, which picks out the start and end fields from
        // everything else on the screen.
        fun shown() = texts(statement.window.decorView).filter { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }

        statement.clickText(R.string.db_today)
        assertEquals(listOf("$today", "$today"), shown())
        statement.clickText(R.string.db_this_week)
        // This week is expected as the seven days back from today, not the start of a calendar
        // week.
        assertEquals(listOf("${today.minusDays(7)}", "$today"), shown())
        statement.clickText(R.string.db_this_month)
        // This month is expected as 28 days back, not the first of the month. Submitting sends
        // exactly the dates on screen.
        assertEquals(listOf("${today.minusDays(28)}", "$today"), shown())

        val body = statement.submitDates()!!
        assertEquals(listOf("${today.minusDays(28)}", "$today"), listOf(body["start_date"], body["end_date"]))
    }

    @Test
    fun aDateNotChosenKeepsTheDateScreenAndAsksNothingUntilItIsPicked() {
        val statement = openFromDrawer(R.id.nav_statement, StatementActivity::class.java)
        statement.pickDate(R.string.db_start_date, 2024, Calendar.MARCH, 5)
        statement.clickText(R.string.submit)
        // Submitting with the end date missing must not reach the backend. The 500 ms idle gives
        // any stray request time to show up.
        TestWorld.idle(500)

        val dates = statement.supportFragmentManager.findFragmentByTag(StatementDateFragment.TAG) as StatementDateFragment
        assertTrue(dates.isVisible)
        assertEquals(listOf(null, "Please enter a value"), listOf(dates.viewModel.startDateError, dates.viewModel.endDateError))
        assertTrue(TestWorld.backend.getRequests().none { it.path == "/ledger/search" })

        val today = LocalDate.now()
        // The end date's picker is expected to open on today. DatePicker months are zero-based
        // while LocalDate.monthValue is one-based, hence the -1.
        statement.pickDate(R.string.db_end_date, 2024, Calendar.MARCH, 10) {
            assertEquals(listOf(today.year, today.monthValue - 1, today.dayOfMonth), listOf(it.year, it.month, it.dayOfMonth))
        }
        val body = statement.submitDates()!!
        assertEquals(listOf("2024-03-05", "2024-03-10"), listOf(body["start_date"], body["end_date"]))
    }

    // ---- helpers ----

    private fun dashboard(fields: Map<String, Any?> = emptyMap()): DashboardMVVMActivity {
        // Default driver record, with the device identifier set to this phone's so that no
        // authorise-this-phone dialog appears. Entries in fields replace these defaults.
        TestWorld.driverAccount(EMAIL, PASSWORD, DRIVER, mapOf("name" to "Dee Driver", "phone" to "0821234567",
            "account_number" to "123456", "branch_code" to "250655", "vehicles" to listOf("vehicle-car"),
            "can_see_earnings" to true, "is_activated" to true,
            "unique_device_identifier" to IdentityUtils.getInstanceID()) + fields)
        TestWorld.signIn(EMAIL, PASSWORD)
        val dashboard = Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup().get()
        // Gives the dashboard 1000 ms of idle time to load the driver before tests read its
        // drawer.
        TestWorld.idle(1000)
        return dashboard
    }

    private fun <T : Activity> openFromDrawer(item: Int, type: Class<T>): T = follow(dashboard(), item, type)

    /** Clicks the drawer item as the NavigationView hands it on, and starts the activity it asked for. */
    private fun <T : Activity> follow(dashboard: DashboardMVVMActivity, item: Int, type: Class<T>): T {
        // Fails early if the item is hidden, because clicking a hidden item would not reflect what
        // a user can do.
        assertTrue(dashboard.navItem(item).isVisible)
        dashboard.onNavigationItemSelected(dashboard.navItem(item))
        // Drains the intents the dashboard started, in order, until one targets the wanted
        // activity. generateSequence ends at the first null, so if none matches, first throws
        // NoSuchElementException.
        val intent = generateSequence { shadowOf(dashboard).nextStartedActivity }
            .first { it.component?.className == type.name }
        // The activity is built from the dashboard's own intent, so any extras the dashboard put
        // there reach it.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        TestWorld.idle(1000)
        return activity
    }

    private fun DashboardMVVMActivity.navItem(id: Int) = findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(id)

    private fun changePasswordScreen(): ProfileActivity {
        val profile = openFromDrawer(R.id.nav_profile, ProfileActivity::class.java)
        assertTrue(shadowOf(profile).clickMenuItem(R.id.change_password))
        TestWorld.idle()
        assertNotNull(profile.supportFragmentManager.findFragmentByTag(ChangePasswordFragment.TAG))
        // Clears toasts raised while opening the screen, so later toast assertions, including the
        // null check, see only what submitting produced.
        ShadowToast.reset()
        return profile
    }

    private fun ProfileActivity.submitPasswords(current: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.current_password)!!.setText(current)
        findViewById<EditText>(R.id.new_password)!!.setText(new)
        findViewById<EditText>(R.id.confirm_new_password)!!.setText(confirm)
        findViewById<View>(R.id.change_password_button)!!.performClick()
        TestWorld.idle(500)
    }

    /**
     * isSuccessful is read straight away, so this is true only if the reauthentication task has
     * already completed successfully when the call returns.
     */
    private fun passwordIs(password: String) =
        FirebaseAuth.getInstance().currentUser!!.reauthenticate(EmailAuthProvider.getCredential(EMAIL, password)).isSuccessful

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.clickText(res: Int) {
        // Finds the first TextView, in depth-first order, whose text equals the string resource;
        // the !! fails the test if there is none.
        find(window.decorView) { it is TextView && it.text.toString() == getString(res) }!!.performClick()
        TestWorld.idle()
    }

    /** Opens the date field's picker (found by its hint), checks the day it opened on, sets the date and presses OK. */
    private fun Activity.pickDate(hint: Int, year: Int, month: Int, day: Int, opened: (DatePicker) -> Unit = {}) {
        // Date fields are found by their hint and not by an id; clicking one opens the latest
        // DatePickerDialog.
        find(window.decorView) { it is EditText && it.hint?.toString() == getString(hint) }!!.performClick()
        TestWorld.idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.isShowing)
        // Runs the caller's check on the picker before its date is changed, so it sees the date
        // the picker opened on.
        opened(picker.datePicker)
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
    }

    /** Presses submit and returns the body of the ledger/search request it sent. */
    private fun Activity.submitDates(): Map<*, *>? {
        clickText(R.string.submit)
        // Returns null instead of failing if no ledger/search POST arrives within 5000 ms. The
        // json body is cast to a map.
        return TestWorld.backend.awaitRequest("POST", "ledger/search", 5000)?.json() as Map<*, *>?
    }

    private fun <T : Activity> T.idleUntil(done: (T) -> Boolean) {
        // At most 50 rounds of 100 ms idle plus 100 ms sleep, about 10 seconds. If done never
        // holds, it returns without failing and the assertions that follow decide the outcome.
        repeat(50) {
            TestWorld.idle(100)
            if (done(this)) return
            Thread.sleep(100)
        }
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The texts a person sees under [view], in layout order. */
    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /**
     * Shared fixture values: DRIVER is the driver id in database paths and requests; EMAIL and
     * PASSWORD are the account that dashboard() creates and signs in.
     */
    private companion object {
        const val DRIVER = "drv-profile-1"
        const val EMAIL = "dee@example.com"
        const val PASSWORD = "secret1"
    }
}
