/*
 * Robolectric tests of the offer flow. A data push is handed straight to the messaging service,
 * which yields a notification and a ringing popup. The offer list and detail are fed from
 * TestWorld's database, and accept and decline posts are checked on TestWorld.backend. Every test
 * starts from TestWorld.reset. Helpers sign drv1 in through the splash, open the list from the
 * drawer, seed offers and pushes, and idle the main looper after each action so listeners and
 * frames run before the assertions.
 */
package com.mirenix.driver

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.mirenix.driver.business.service.MessagingExchangeService
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.activity.NotificationPopupActivity
import com.mirenix.driver.ui.activity.PicupNotificationListActivity
import com.mirenix.driver.ui.activity.RemovePopupActivity
import com.mirenix.driver.ui.activity.SplashActivity
import com.mirenix.driver.ui.view.NotificationListLineView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import java.time.Instant

/** J18 (offer push and popup), J20 (offer list), J21 (offer detail, accept / decline). */
@RunWith(RobolectricTestRunner::class)
class OffersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun setUp() {
        TestWorld.reset()
        // attached is static on the popup class, so it is cleared before every test so that each
        // test starts from the same popup state.
        NotificationPopupActivity.attached = false
    }

    /**
     * Follows one offer push from the notification and channel sound to the popup's audio and
     * vibration, then through accept and the remove popup back to the offer list.
     */
    @Test
    fun anOfferPushRingsThePopupWhoseCloseLeadsToTheOfferList() {
        val dashboard = signedInDashboard()
        var played = 0
        // Adds up the bytes written to any AudioTrack; the finally block removes the listener so
        // it cannot keep counting in later tests.
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played += data.size }
        ShadowAudioTrack.addAudioDataListener(listener)
        try {
            push("m-1", "type" to "NotifyDriverAboutPicup", "driverId" to "drv1", "title" to "New offer", "body" to "A picup near you")

            // The notification id is the message id's hashCode, so the lookup uses the same
            // derivation.
            val notification = notifications.getNotification("m-1".hashCode())!!
            assertEquals("picup_general", notification.channelId)
            assertEquals("New offer", notification.extras.getString("android.title"))
            assertEquals("A picup near you", notification.extras.getString("android.text"))
            // The sound is read from the picup_general channel itself and must be the raw tweet
            // resource, addressed by package name.
            assertEquals("android.resource://${app.packageName}/${R.raw.tweet}", (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("picup_general").sound.toString())
            assertEquals(DashboardMVVMActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

            val popupIntent = shadowOf(app).nextStartedActivity
            assertEquals(NotificationPopupActivity::class.java.name, popupIntent.component!!.className)
            dashboard.pause().stop()
            val popup = Robolectric.buildActivity(NotificationPopupActivity::class.java, popupIntent).setup()
            val tweet = app.resources.openRawResource(R.raw.tweet).use { it.readBytes().size } - 44
            // Playback happens off the main thread, so waitFor polls for up to 5 s; the assertion
            // below reports a timeout.
            waitFor { played >= tweet }
            assertTrue("the tweet reached the speaker", played >= tweet)
            val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            // Android reads a vibration pattern as alternating off and on times, starting with
            // off: wait 0, buzz 500, pause 500, buzz 1000 ms.
            assertEquals(listOf(0L, 500L, 500L, 1000L), vibrator.pattern.toList())

            (popup.get().findViewById<View>(R.id.accept) as CompoundButton).isChecked = true
            // Checking accept makes the popup start RemovePopupActivity, whose intent is used to
            // build it next.
            val removeIntent = shadowOf(popup.get()).nextStartedActivity
            popup.pause().stop()
            val remove = Robolectric.buildActivity(RemovePopupActivity::class.java, removeIntent).setup().get()
            // The remove popup finishes during setup, having already started the dashboard with
            // the deep-link flag.
            assertTrue(remove.isFinishing)
            val dashboardIntent = shadowOf(remove).nextStartedActivity
            assertEquals(true, dashboardIntent.getBooleanExtra(DashboardMVVMActivity.DEEP_LINK_NOTIFICATIONS, false))
            val again = Robolectric.buildActivity(DashboardMVVMActivity::class.java, dashboardIntent).setup()
            // With DEEP_LINK_NOTIFICATIONS set to true, the dashboard forwards at once to the
            // offer list.
            assertEquals(PicupNotificationListActivity::class.java.name, shadowOf(again.get()).nextStartedActivity.component!!.className)
            again.pause().stop()
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener)
        }
    }

    /**
     * Only the offer mapped to drv1 becomes a card, with formatted fields and a running countdown.
     */
    @Test
    fun theOfferListShowsTheDriversOffersAsCards() {
        val dashboard = signedInDashboard()
        offer("lot1", "title" to "Offer One", "status" to "Open")
        TestWorld.db("enterprise-lottery/lot-other", offerFields("lot-other", "title" to "Not mine"))
        val list = openList(dashboard)

        val card = onlyCard(list)
        // These values come from offerFields: total_distance 12500 shows as 12 km, estimate 150
        // shows as R150, and the address is the first waypoint's.
        assertEquals(listOf("Offer One", "Open", "3 parcels", "12 km", "1 Main Rd, Cape Town", "R150"),
            listOf(R.id.notification_card_name, R.id.notification_card_status, R.id.notification_card_parcels,
                R.id.notification_card_distance, R.id.notification_card_address, R.id.notification_card_earnings).map { text(card, it) })
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.earnings_layout)!!.visibility)
        // closes_at is 600 s ahead when seeded, so after setup the minutes read 9, or 8 if setup
        // ran slowly.
        assertTrue(text(card, R.id.notification_card_minutes).toInt() in 8..9)
        val seconds = text(card, R.id.notification_card_seconds)
        // After two seconds of idle time the seconds field must have changed, so the countdown
        // ticks on its own.
        TestWorld.idle(2000)
        assertTrue(seconds != text(card, R.id.notification_card_seconds))
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_notifications_view)!!.visibility)
    }

    /**
     * Opens a card's detail, checks its figures, tabs and waypoint timeline, then accepts and
     * watches the driver's status change the answer shown.
     */
    @Test
    fun theDetailOfACardAcceptsTheOfferWithItsPicupId() {
        val dashboard = signedInDashboard()
        offer("lot1", "title" to "Offer One")
        val list = openList(dashboard)
        onlyCard(list).findViewById<View>(R.id.notification_cardview)!!.performClick()
        TestWorld.idle(500)

        assertEquals("3", text(list, R.id.notification_num_parcels_text))
        assertEquals("12 km", text(list, R.id.notification_total_distance_text))
        // 2.3 km is the driver's own distance of 2350 from the drivers entry, not a waypoint
        // distance.
        assertEquals("2.3 km", text(list, R.id.first_waypoint_distance_text))
        assertTrue(text(list, R.id.notification_minute_text).toInt() in 8..9)
        val tabs = list.findViewById<com.google.android.material.tabs.TabLayout>(R.id.notifications_tab_layout)!!
        assertEquals(listOf("Route", "Waypoints"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val waypoints = list.findViewById<RecyclerView>(R.id.waypoints_recycler_view)!!
        // Measuring and laying out by hand makes the RecyclerView create its rows, which the test
        // then reads.
        waypoints.measure(0, 0); waypoints.layout(0, 0, 1000, 3000)
        // each row's timeline by its position: FIRST_POS, MIDDLE_POS, LAST_POS
        assertEquals(listOf(0, 1, 2), (0 until waypoints.childCount).map {
            (waypoints.getChildAt(it).findViewById<ViewGroup>(R.id.line_point_root)!!.getChildAt(0) as NotificationListLineView).type })
        assertTrue(list.findViewById<View>(R.id.trip_accept)!!.isShown)
        list.findViewById<View>(R.id.trip_accept)!!.performClick()
        // The post is awaited for up to 5 s instead of being read at once, and its body must hold
        // the offer's picup_id.
        val request = TestWorld.backend.awaitRequest("POST", "notifications-for-picup/driver-accept", 5000)!!
        assertEquals("picup-lot1", (request.json() as Map<*, *>)["picup_id"])

        // A driver status_code of 1 is shown as accepted and hides the accept button; db idles 200
        // ms so the change is drawn.
        db("enterprise-lottery/lot1/drivers/0/status_code", 1)
        assertEquals("You accepted this offer", text(list, R.id.response_to_offer))
        assertEquals(View.GONE, list.findViewById<View>(R.id.trip_accept)!!.visibility)
    }

    /**
     * Only the assignment type stays silent, and the driver id never changes whether the popup
     * rings.
     */
    @Test
    fun eachPushTypeDecidesWhetherThePopupRings() {
        // not signed in: the driver id comes from the preferences the last sync wrote
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_driver_id), "drv1").commit()
        // Each key has the form type/driver and also serves as the message id, so every push gets
        // its own notification id.
        val rings = listOf("NotifyDriverAboutPicup", "NotifyDriverAboutPicupExpired", "NotifyDriverAboutPicupAssignment", "SomethingNew")
            .flatMap { type -> listOf("drv1", "drv2").map { driver -> "$type/$driver" } }
            .associateWith { key ->
                push(key, "type" to key.substringBefore('/'), "driverId" to key.substringAfter('/'), "title" to "t", "body" to "b")
                assertNotNull(key, notifications.getNotification(key.hashCode()))
                // Reading nextStartedActivity consumes the intent, so the next push starts from an
                // empty queue.
                shadowOf(app).nextStartedActivity?.component?.className == NotificationPopupActivity::class.java.name
            }
        assertEquals(mapOf(
            "NotifyDriverAboutPicup/drv1" to true, "NotifyDriverAboutPicup/drv2" to true,
            "NotifyDriverAboutPicupExpired/drv1" to true, "NotifyDriverAboutPicupExpired/drv2" to true,
            "NotifyDriverAboutPicupAssignment/drv1" to false, "NotifyDriverAboutPicupAssignment/drv2" to false,
            "SomethingNew/drv1" to true, "SomethingNew/drv2" to true), rings)

        // Intercom's own push neither notifies as an offer nor rings
        val before = notifications.allNotifications.size
        push("m-intercom", "receiver" to "intercom_sdk", "intercom_push_type" to "notification", "conversation_id" to "1", "title" to "Hi")
        assertNull(notifications.getNotification("m-intercom".hashCode()))
        assertEquals(before, notifications.allNotifications.size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Each offer gets its own RTC_WAKEUP alarm that cancels only its own notification.
     */
    @Test
    fun theExpiryAlarmCancelsTheNotificationItNames() {
        val now = System.currentTimeMillis()
        push("m-a", "type" to "NotifyDriverAboutPicup", "title" to "A", "body" to "a")
        val fallback = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, fallback.type)
        // 300,000 ms is five minutes; the extra 10 s allows for the time the push takes to run.
        assertTrue(fallback.triggerAtTime - now in 300_000L..310_000L)

        val expiresAt = Instant.ofEpochSecond(Instant.now().epochSecond + 120)
        push("m-b", "type" to "NotifyDriverAboutPicup", "title" to "B", "body" to "b", "expiresAt" to expiresAt.toString())
        val alarm = alarms.nextScheduledAlarm!!
        // The alarm fires 5 s after expiry: for an expiry at T, the trigger is T + 5000 ms.
        assertEquals(expiresAt.toEpochMilli() + 5000, alarm.triggerAtTime)
        // Scheduling the second alarm must leave the first notification's content intent
        // uncancelled.
        assertFalse(shadowOf(notifications.getNotification("m-a".hashCode()).contentIntent).isCanceled)

        // Sending the alarm's PendingIntent by hand has the same effect as the alarm going off;
        // idle lets its receiver run.
        alarm.operation!!.send()
        TestWorld.idle()
        assertNull(notifications.getNotification("m-b".hashCode()))
        assertNotNull(notifications.getNotification("m-a".hashCode()))
        // the first offer kept its own dismissal
        fallback.operation!!.send()
        TestWorld.idle()
        assertNull(notifications.getNotification("m-a".hashCode()))
    }

    /**
     * Declining posts the picup_id to the reject endpoint only, and the answer shown follows the
     * driver's status_code.
     */
    @Test
    fun declineSendsThePicupIdAndTheDriversStatusGivesTheAnswer() {
        val dashboard = signedInDashboard()
        offer("lot1", "title" to "Offer One")
        val list = openList(dashboard)
        onlyCard(list).findViewById<View>(R.id.notification_cardview)!!.performClick()
        TestWorld.idle(500)

        list.findViewById<View>(R.id.trip_decline)!!.performClick()
        val request = TestWorld.backend.awaitRequest("POST", "notifications-for-picup/driver-reject", 5000)!!
        assertEquals("picup-lot1", (request.json() as Map<*, *>)["picup_id"])
        assertNull(TestWorld.backend.awaitRequest("POST", "notifications-for-picup/driver-accept", 0))
        // A status_code of 2 on the driver entry is read as declined.
        db("enterprise-lottery/lot1/drivers/0/status_code", 2)
        assertEquals("You declined this offer", text(list, R.id.response_to_offer))

        // the offer closes with this driver chosen
        db("enterprise-lottery/lot1/status_code", 3)
        db("enterprise-lottery/lot1/drivers/0/status_code", 3)
        // With the offer and the driver both at status_code 3, the expired panel shows the
        // selection message.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.notification_expired_layout)!!.visibility)
        assertEquals("You have been selected for this picup", text(list, R.id.notification_expired_text))
    }

    /**
     * The open detail returns to the list, with its own toast for each case, when the offer node
     * is deleted or only the driver's mapping is removed.
     */
    @Test
    fun theDetailGoesBackWhenItsOfferIsMissingCancelledOrExpired() {
        offer("lot1", "title" to "Offer One")
        offer("lot2", "title" to "Offer Two")
        val list = openList(signedInDashboard())
        // Finds the laid-out card by its title, opens it, and checks that the detail is showing
        // before the test changes the data.
        fun open(title: String) {
            val cards = list.findViewById<RecyclerView>(R.id.notification_cards_recycler_view)!!
            (0 until cards.childCount).map { cards.getChildAt(it) }.first { text(it, R.id.notification_card_name) == title }
                .findViewById<View>(R.id.notification_cardview)!!.performClick()
            TestWorld.idle(500)
            assertNotNull(list.findViewById(R.id.trip_accept))
        }

        open("Offer One")
        // Deleting the offer node gives the not-found toast and removes the detail's accept button
        // from the view tree.
        db("enterprise-lottery/lot1", null)
        assertEquals("Notification not found. Please try again", ShadowToast.getTextOfLatestToast())
        assertNull(list.findViewById(R.id.trip_accept))

        open("Offer Two")
        db("driver-notifications-for-picup-mappings/drv1/lot2", null)
        assertEquals("Notification expired.", ShadowToast.getTextOfLatestToast())
        assertNull(list.findViewById(R.id.trip_accept))
    }

    /**
     * Without a driver id, the list toasts and finishes. With one, a closed offer's card hides its
     * earnings and countdown.
     */
    @Test
    fun theListNeedsADriverAndHidesWhatDoesNotApply() {
        // nobody signed in: no driver id
        val alone = Robolectric.buildActivity(PicupNotificationListActivity::class.java).setup()
        TestWorld.idle()
        assertTrue(ShadowToast.showedToast("Error Please try again"))
        assertTrue(alone.get().isFinishing)
        alone.pause().stop().destroy()

        // The extra pair replaces the default can_see_earnings, because Map plus keeps the
        // right-hand value.
        val list = openList(signedInDashboard("can_see_earnings" to false))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.empty_notifications_view)!!.visibility)
        // A status_code of 4 makes the card show its expired layout and hide the time and earnings
        // row.
        offer("lot1", "title" to "Closed one", "status_code" to 4)
        TestWorld.idle(500)
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_notifications_view)!!.visibility)
        val card = onlyCard(list)
        assertEquals(View.GONE, card.findViewById<View>(R.id.earnings_layout)!!.visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.notification_card_expired_layout)!!.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.notification_card_time_earning_layout)!!.visibility)
    }

    // ---- helpers ----

    /** Driver drv1 signed in, the app started from its launcher activity to the dashboard. */
    private fun signedInDashboard(vararg fields: Pair<String, Any?>): ActivityController<DashboardMVVMActivity> {
        // unique_device_identifier is this install's own id, and any pairs in fields override the
        // defaults given here.
        TestWorld.driverAccount("dee@example.com", "secret1", "drv1", mapOf("name" to "Dee", "is_activated" to true,
            "can_see_earnings" to true, "unique_device_identifier" to IdentityUtils.getInstanceID()) + fields)
        TestWorld.signIn("dee@example.com", "secret1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestWorld.idle(3500)
        val intent = shadowOf(splash.get()).nextStartedActivity
        splash.pause().stop().destroy()
        val dashboard = Robolectric.buildActivity(DashboardMVVMActivity::class.java, intent).setup()
        TestWorld.idle(1000)
        return dashboard
    }

    /** The drawer's "Notifications" item. */
    private fun openList(dashboard: ActivityController<DashboardMVVMActivity>): Activity {
        // Fires the drawer item through the menu without opening the drawer; the dashboard then
        // starts the list.
        dashboard.get().findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_notifications, 0)
        val intent = shadowOf(dashboard.get()).nextStartedActivity
        dashboard.pause().stop()
        val list = Robolectric.buildActivity(PicupNotificationListActivity::class.java, intent).setup().get()
        TestWorld.idle(500)
        return list
    }

    private fun onlyCard(list: Activity): View {
        val cards = list.findViewById<RecyclerView>(R.id.notification_cards_recycler_view)!!
        // Fails unless exactly one offer is bound; the first laid-out child is then that card.
        assertEquals(1, cards.adapter!!.itemCount)
        return cards.getChildAt(0)
    }

    /**
     * Defaults for one open offer: status_code 2, three waypoints, and drv1 as its only driver at
     * status 0. closes_at is ten minutes ahead, and later pairs replace keys.
     */
    private fun offerFields(key: String, vararg fields: Pair<String, Any?>) = mapOf(
        "title" to key, "status" to "Open", "status_code" to 2, "picup_id" to "picup-$key",
        "total_parcels" to 3, "total_distance" to 12500, "estimate" to 150, "vehicle_id" to "vehicle-car",
        "closes_at" to Instant.now().plusSeconds(600).toString(),
        "waypoints" to listOf(
            mapOf("address" to "1 Main Rd, Cape Town", "location" to listOf(-33.9, 18.4), "collect_deliver_type" to 0, "parcel_count" to 3),
            mapOf("address" to "5 Loop St, Cape Town", "location" to listOf(-33.91, 18.41), "distance" to 4000, "parcel_count" to 1),
            mapOf("address" to "2 Long St, Cape Town", "location" to listOf(-33.92, 18.42), "distance" to 8500, "parcel_count" to 2)),
        "polylines" to listOf(listOf("_p~iF~ps|U_ulLnnqC")),
        "drivers" to listOf(mapOf("driver_id" to "drv1", "status_code" to 0, "distance" to 2350))) + fields

    /** An offer in enterprise-lottery/{key}, mapped to drv1. */
    private fun offer(key: String, vararg fields: Pair<String, Any?>) {
        TestWorld.db("enterprise-lottery/$key", offerFields(key, *fields))
        // The mapping under drv1 is what makes the offer the driver's; the offer node alone is not
        // listed.
        TestWorld.db("driver-notifications-for-picup-mappings/drv1/$key", true)
    }

    /** What FCM does with a data message for this app: hands it to the manifest's messaging service. */
    private fun push(messageId: String, vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MessagingExchangeService::class.java).create()
        val message = RemoteMessage.Builder("${app.getString(R.string.gcm_defaultSenderId)}@fcm.googleapis.com").setMessageId(messageId)
        data.forEach { (key, value) -> message.addData(key, value) }
        service.get().onMessageReceived(message.build())
        service.destroy()
        // Idling runs work that onMessageReceived posted to the main looper, such as the popup
        // start, before the caller asserts.
        TestWorld.idle()
    }

    /** A database write, and the frame that shows it. */
    private fun db(path: String, value: Any?) {
        TestWorld.db(path, value)
        TestWorld.idle(200)
    }

    /**
     * Takes an Activity or a View, so one helper serves the list, the detail and the card; any
     * other root fails the cast.
     */
    private fun text(root: Any, id: Int): String = when (root) {
        is Activity -> root.findViewById<TextView>(id)!!.text.toString()
        else -> (root as View).findViewById<TextView>(id)!!.text.toString()
    }

    /** ExoPlayer plays on its own threads. */
    private fun waitFor(condition: () -> Boolean) {
        // Waits at most 5 s, sleeping real time for the player threads and idling the looper in
        // between; a timeout returns quietly.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            TestWorld.idle(50)
        }
    }
}
