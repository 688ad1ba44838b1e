/*
 * Robolectric tests of the driver's online state and what depends on it: the checklist before
 * going online, the location permission and tracking, location posts, the acting-as switch, the
 * idle dashboard's earnings and push-token registration. Each test resets TestWorld, seeds drv1
 * through driver, and opens a signed-in dashboard. The tests change the driver record in
 * TestWorld's database directly, fetch the app's services from its kodein container, and check
 * posts on TestWorld.backend. They idle the main looper between steps so listeners run before the
 * assertions.
 */
package com.mirenix.driver

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.location.LocationResult
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.LocationUpdateIntentService
import com.mirenix.driver.business.service.MessagingExchangeService
import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.SplashActivity
import com.mirenix.driver.ui.fragment.DriverSummaryFragment
import com.mirenix.driver.utils.IdentityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Going online, reporting location, acting-as, the idle dashboard and the push token (issue 4: J8–J11, J19). */
@RunWith(RobolectricTestRunner::class)
class OnlineLocationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestWorld.reset()

    /**
     * Walks the whole cycle: checklist, online post, the record turning online, and the permission
     * grant starting tracking. Then the header switch posts offline, and the record turning off
     * stops tracking.
     */
    @Test
    fun goingOnlineThroughTheChecklistPostsOnlineAndStartsTrackingAndTheDrawerSwitchGoesOffline() {
        driver()
        val dashboard = dashboard()
        dashboard.summary().findViewById<CompoundButton>(R.id.driver_online)!!.performClick()
        TestWorld.idle()
        val checklist = ShadowDialog.getLatestDialog() as AlertDialog
        // All five boxes are ticked, so the positive button is accepted and the dialog closes.
        tick(checklist, 5)
        checklist.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        assertFalse(checklist.isShowing)
        assertNotNull(TestWorld.backend.awaitRequest("POST", "driver/online", 5000))

        // the backend sets the record online; the dashboard asks for the location permission
        TestWorld.db("drivers/drv1/is_online", true)
        TestWorld.idle(500)
        val activity = dashboard.get()
        // Only fine location is requested.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is granted in the shadow first, then the result is delivered by hand, as
        // the user's answer would be.
        activity.onRequestPermissionsResult(433, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestWorld.idle()
        assertTrue(locationService().isEnabled)
        assertEquals(app.getString(R.string.driver_dash_online_msg), activity.summary().text(R.id.driver_online_descript))

        // the drawer header's switch takes the driver offline; the record going offline stops tracking
        val header = activity.findViewById<View>(R.id.driver_header_fragment)!!
        // The header switch reflects the online record set above.
        assertTrue(header.findViewById<CompoundButton>(R.id.driver_online)!!.isChecked)
        header.findViewById<CompoundButton>(R.id.driver_online)!!.performClick()
        assertNotNull(TestWorld.backend.awaitRequest("POST", "driver/offline", 5000))
        TestWorld.db("drivers/drv1/is_online", false)
        TestWorld.idle(500)
        assertFalse(locationService().isEnabled)
        // next skips other stopped services until the location intent service appears, and fails
        // if none does.
        assertNotNull(next<LocationUpdateIntentService> { shadowOf(app).nextStoppedService })
    }

    @Test
    fun theChecklistNeedsAllFiveBoxesCancelChangesNothingAndAContractDriverSkipsIt() {
        driver()
        val summary = dashboard().summary()
        val switch = summary.findViewById<CompoundButton>(R.id.driver_online)!!
        switch.performClick()
        TestWorld.idle()
        val checklist = ShadowDialog.getLatestDialog() as AlertDialog
        // Four of five boxes earn a toast and leave the dialog showing.
        tick(checklist, 4)
        checklist.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        assertEquals(app.getString(R.string.checklist_dialog_must_tick_all_boxes), ShadowToast.getTextOfLatestToast())
        assertTrue(checklist.isShowing)
        checklist.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestWorld.idle(500)
        assertFalse(checklist.isShowing)
        // Only 500 ms is waited, since the point is that cancel posts nothing.
        assertNull(TestWorld.backend.awaitRequest("POST", "driver/online", 500))

        // a contract driver goes online at once
        TestWorld.db("drivers/drv1/acting_as", 1)
        TestWorld.idle(500)
        // The switch is unchecked by hand first, so the click turns it on again.
        switch.isChecked = false
        switch.performClick()
        TestWorld.idle()
        assertNotNull(TestWorld.backend.awaitRequest("POST", "driver/online", 5000))
        // Exactly one checklist was ever shown, the first one, so the contract driver went online
        // without it.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.checkBox1) != null })
    }

    @Test
    fun offlineIsPostedOnlyWhenTheDriverWasOnlineAndARefusedLocationPermissionSignsOut() {
        // an offline driver signing out sends no offline request
        driver()
        val first = dashboard()
        // Sign-out is triggered by calling the navigation handler with the drawer's menu item.
        first.get().onNavigationItemSelected(first.get().findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(R.id.nav_signout))
        TestWorld.idle(500)
        assertNull(FirebaseAuth.getInstance().currentUser)
        first.pause().stop().destroy()
        // Checked after destroy, so a post sent during teardown would also be caught.
        assertNull(TestWorld.backend.awaitRequest("POST", "driver/offline", 500))

        // an online driver refusing the location permission is signed out, and offline is posted
        TestWorld.backend.clearRequests()
        TestWorld.db("drivers/drv1/is_online", true)
        val online = dashboard().get()
        online.onRequestPermissionsResult(433, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        TestWorld.idle()
        assertEquals("Signing out - You must enable the location permission in settings", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNotNull(TestWorld.backend.awaitRequest("POST", "driver/offline", 5000))
        // No online post may appear alongside the offline one.
        assertNull(TestWorld.backend.requests.firstOrNull { it.path == "/driver/online" })
    }

    /**
     * A single fix while online must reach both the backend post and the updateLocation function
     * with the same coordinates.
     */
    @Test
    fun aLocationDeliveredWhileOnlineIsSentToTheBackendAndTheLocationFunction() {
        driver("is_online" to true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        dashboard()
        // Calls made before the fix are skipped, so only the one this delivery causes is checked.
        val calls = FirebaseFunctions.getCalls().size

        val service = deliver(-33.9249, 18.4241)
        // Handling the fix runs the service in the foreground on the Driver Online channel.
        assertEquals(1337, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Driver Online", shadowOf(service).lastForegroundNotification.channelId)

        val request = TestWorld.backend.awaitRequest("POST", "driver/set-location", 5000)!!
        // The coordinates sit under metadata.location in the post body.
        val location = ((request.json() as Map<*, *>)["metadata"] as Map<*, *>)["location"] as Map<*, *>
        assertEquals(-33.9249, location["latitude"])
        assertEquals(18.4241, location["longitude"])
        // single fails unless this delivery made exactly one call.
        val call = FirebaseFunctions.getCalls().drop(calls).single()
        assertEquals("updateLocation", call.name)
        assertEquals(mapOf("driver_id" to "drv1", "latitude" to -33.9249, "longitude" to 18.4241), call.data)
    }

    /**
     * Distance is measured from the last sent point, not the last fix. The later fixes are only
     * about 11 m apart from each other, so the 56 m one is sent only because the reference stays
     * at the first point.
     */
    @Test
    fun aLocationIsSentOnlyAfterMovingMoreThan50MetresFromTheLastSentOne() {
        driver("is_online" to true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        dashboard()
        deliver(-33.9249, 18.4241)
        deliver(-33.9249 + 0.0003, 18.4241)   // ~33 m from the sent point
        deliver(-33.9249 + 0.0004, 18.4241)   // ~44 m
        deliver(-33.9249 + 0.0005, 18.4241)   // ~56 m
        // the posts go out on a background thread
        assertNotNull(TestWorld.backend.awaitRequest("POST", "driver/set-location", 5000))
        // A fixed sleep after the first post gives any further posts time to arrive before the
        // list is read.
        Thread.sleep(1000)
        val sent = TestWorld.backend.requests.filter { it.path == "/driver/set-location" }
            .map { (((it.json() as Map<*, *>)["metadata"] as Map<*, *>)["location"] as Map<*, *>)["latitude"] }
        assertEquals(listOf(-33.9249, -33.9249 + 0.0005), sent)
    }

    @Test
    fun theActingAsSwitchPostsTheChosenRole() {
        driver("role" to 2)
        val summary = dashboard().summary()
        val actingAs = summary.findViewById<CompoundButton>(R.id.picup_or_contract)!!
        assertEquals(View.VISIBLE, actingAs.visibility)
        assertTrue(actingAs.isChecked)
        actingAs.performClick()
        val request = TestWorld.backend.awaitRequest("POST", "driver/drv1/set-acting-as", 5000)!!
        // Clicking the checked switch posts role 1; the parsed JSON body gives numbers as Double.
        assertEquals(1.0, (request.json() as Map<*, *>)["role"])
    }

    @Test
    fun theIdleDashboardShowsTodaysAndAllTimeFiguresAndANotActivatedDriverIsSignedOut() {
        driver("profile_url" to "https://example.com/dan.png")
        val today = Calendar.getInstance()
        // Today's figures sit under day/{yyyy}/{MM}/{dd}, built by dayNode from the current date.
        TestWorld.db("driver-earnings/drv1", mapOf(
            "day" to dayNode(today, mapOf("distance" to 12600, "total" to 250.0, "picup_ids" to listOf("p1", "p2", "p3"))),
            "all_time" to mapOf("distance" to 99000, "total" to 1234.0)))
        val dashboard = dashboard()
        val summary = dashboard.summary()
        // 12600 m shows as 13, the three picup_ids as 3, and totals with an R and no decimals.
        assertEquals("13", summary.text(R.id.total_distance))
        assertEquals("3", summary.text(R.id.total_picups))
        assertEquals("R250", summary.text(R.id.total_earned))
        assertEquals("R1234", summary.text(R.id.all_picups_earned))
        assertEquals(app.getString(R.string.driver_dash_offline_msg), summary.text(R.id.driver_online_descript))

        // Deactivating the open driver's record brings up the activation dialog, whose positive
        // button signs out and returns to the splash.
        TestWorld.db("drivers/drv1/is_activated", false)
        TestWorld.idle(500)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.activate_driver_msg) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorld.idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(SplashActivity::class.java.name, shadowOf(dashboard.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun earningsAreSplitIntoTodayThisWeekThisMonthAndAllTime() {
        driver()
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar months start at 0, hence the + 1; keys are zero-padded to two digits.
        val month = "%02d".format(now.get(Calendar.MONTH) + 1)
        val week = "%02d".format(now.get(Calendar.WEEK_OF_YEAR))
        // Last year's day and month, and the week key 00, are decoys: only the current period's
        // nodes may count.
        TestWorld.db("driver-earnings/drv1", mapOf(
            "day" to mapOf("$year" to mapOf(month to mapOf("%02d".format(now.get(Calendar.DAY_OF_MONTH)) to mapOf("total" to 10.0))),
                "${year - 1}" to mapOf(month to mapOf("%02d".format(now.get(Calendar.DAY_OF_MONTH)) to mapOf("total" to 99.0)))),
            "week" to mapOf("$year" to mapOf(week to mapOf("total" to 70.0), "00" to mapOf("total" to 98.0))),
            "month" to mapOf("$year" to mapOf(month to mapOf("total" to 300.0)), "${year - 1}" to mapOf(month to mapOf("total" to 97.0))),
            "all_time" to mapOf("total" to 5000.0)))
        dashboard()

        // blockingFirst takes the first value the observable gives this new subscriber; wrapped
        // holds the DriverEarnings.
        val earnings = (app as App).kodein.direct.instance<DriverEarningsService>().earningsChangeObserver.blockingFirst().wrapped!!
        assertEquals(listOf(10.0, 70.0, 300.0, 5000.0), earnings.totals())

        // no node for a period gives an empty one
        TestWorld.db("driver-earnings/drv1/week", null)
        TestWorld.db("driver-earnings/drv1/day/$year", null)
        TestWorld.idle(500)
        val later = (app as App).kodein.direct.instance<DriverEarningsService>().earningsChangeObserver.blockingFirst().wrapped!!
        // Removing this year's days and all weeks zeroes today and this week; month and all time
        // keep their values.
        assertEquals(listOf(0.0, 0.0, 300.0, 5000.0), later.totals())
    }

    @Test
    fun aNewPushTokenIsRegisteredForThisPhone() {
        driver()
        dashboard()
        messagingService().onNewToken("token-1")
        val request = TestWorld.backend.awaitRequest("POST", "driver/register-firebase-cloud-messaging", 5000)!!
        // The post carries the token as registration_id and the driver id under metadata.
        assertEquals("token-1", (request.json() as Map<*, *>)["registration_id"])
        assertEquals("drv1", ((request.json() as Map<*, *>)["metadata"] as Map<*, *>)["driver_id"])
    }

    @Test
    fun noPushTokenIsRegisteredForAnotherPhoneOrWhenTheBackendAlreadyHasIt() {
        // The record already holds token-1 and later names another device, so neither token may be
        // posted.
        driver("registration_id" to "token-1")
        dashboard()
        messagingService().onNewToken("token-1")
        TestWorld.db("drivers/drv1/unique_device_identifier", "another-phone")
        messagingService().onNewToken("token-2")
        // One wait covers both tokens, since neither may be posted.
        assertNull(TestWorld.backend.awaitRequest("POST", "driver/register-firebase-cloud-messaging", 1000))
    }

    // ---- helpers ----

    private fun driver(vararg fields: Pair<String, Any?>) =
        TestWorld.driverAccount("dan@example.com", "secret1", "drv1", mapOf("name" to "Dan", "is_activated" to true,
            "is_online" to false, "acting_as" to 0, "role" to 2, "unique_device_identifier" to IdentityUtils.getInstanceID()) + fields)

    /** Dan signed in, on the dashboard once the database has answered (it recreates itself once for the branding). */
    private fun dashboard(): ActivityController<DashboardMVVMActivity> {
        // Signed in before building, so the dashboard starts with a user.
        TestWorld.signIn("dan@example.com", "secret1")
        val controller = Robolectric.buildActivity(DashboardMVVMActivity::class.java).setup()
        // Two seconds lets the database answer and the dashboard settle before the caller reads
        // it.
        TestWorld.idle(2000)
        return controller
    }

    private fun ActivityController<DashboardMVVMActivity>.summary() = get().summary()

    /**
     * Throws unless the summary fragment is attached with a view.
     */
    private fun DashboardMVVMActivity.summary(): View = supportFragmentManager.findFragmentByTag(DriverSummaryFragment.TAG)!!.view!!

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Clicks the first boxes in order; a click toggles, so each box must start unticked.
     */
    private fun tick(checklist: AlertDialog, boxes: Int) =
        listOf(R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5).take(boxes)
            .forEach { checklist.findViewById<CheckBox>(it)!!.performClick() }

    /**
     * The LocationService instance the app itself uses, taken from its kodein container.
     */
    private fun locationService() = (app as App).kodein.direct.instance<LocationService>()

    /**
     * Each call creates a new service instance and never destroys it.
     */
    private fun messagingService() = Robolectric.buildService(MessagingExchangeService::class.java).create().get()

    /**
     * What the fused location provider does with a fix: it starts the service of the app's
     * PendingIntent with the LocationResult in the intent.
     */
    private fun deliver(latitude: Double, longitude: Double): LocationUpdateIntentService {
        // Only latitude and longitude are set; the other Location fields keep their defaults.
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
        val intent = Intent(app, LocationUpdateIntentService::class.java)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix)))
        // Runs the service's start path for this intent; idle lets any work it posts to the main
        // looper finish.
        val service = Robolectric.buildService(LocationUpdateIntentService::class.java, intent).create().startCommand(0, 1).get()
        TestWorld.idle(300)
        return service
    }

    /** A day node of driver-earnings: day/{yyyy}/{MM}/{dd}. */
    private fun dayNode(date: Calendar, value: Any) = mapOf("${date.get(Calendar.YEAR)}" to
        mapOf("%02d".format(date.get(Calendar.MONTH) + 1) to mapOf("%02d".format(date.get(Calendar.DAY_OF_MONTH)) to value)))

    /**
     * Polls until an intent targets T; generateSequence stops at the first null, and first then
     * throws NoSuchElementException.
     */
    private inline fun <reified T> next(crossinline poll: () -> Intent?) =
        generateSequence { poll() }.first { it.component?.className == T::class.java.name }

    /**
     * Throws if any period is null; an absent database node still yields a non-null period, as the
     * later totals check shows.
     */
    private fun DriverEarnings.totals() = listOf(today!!.total, this_week!!.total, this_month!!.total, all_time!!.total)
}
