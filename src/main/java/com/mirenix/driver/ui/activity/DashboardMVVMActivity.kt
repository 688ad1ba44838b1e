/*
 * Hosts the driver dashboard: a navigation drawer, a toolbar with refresh, messaging and
 * notification icons, and a content area that swaps between fragments. On resume it subscribes to
 * the picup, driver and driver-allowed streams, and each emission runs dataReceived. That method
 * waits until both the driver and the allowed flag are known, then starts or stops location
 * tracking and picks the fragment to show. A five-second interval timer started in onCreate falls
 * back to the not-a-driver screen if no decision hides the loading first. Subscriptions are
 * collected in rxSubs, and the location permission result comes back through
 * onRequestPermissionsResult.
 */
package com.mirenix.driver.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.mirenix.driver.R
import com.mirenix.driver.business.service.ForceUpdateService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.data.event_bus.RequestEnableLocationProviderBus
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.ui.fragment.BaseMVVMFragment
import com.mirenix.driver.ui.fragment.DriverSummaryFragment
import com.mirenix.driver.ui.fragment.NotADriverFragment
import com.mirenix.driver.ui.fragment.PicupSummaryFragment
import com.mirenix.driver.ui.fragment.TelematicsScanFragment
import com.mirenix.driver.utils.IdentityUtils
import com.mirenix.driver.utils.LocationUtils
import com.mirenix.driver.utils.NavUtils
import com.mirenix.driver.utils.PermissionUtils
import io.intercom.android.sdk.Intercom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import org.kodein.di.generic.instance
import java.util.concurrent.TimeUnit

class DashboardMVVMActivity : BaseMVVMActivity(), NavigationView.OnNavigationItemSelectedListener {

    private val locationService: LocationService by instance()
    private val forceUpdateService: ForceUpdateService by instance()
    private val intercomClient = Intercom.client()
    private val drawerLayout: DrawerLayout by lazy { findViewById<DrawerLayout>(R.id.drawer_layout) }
    private val navView: NavigationView by lazy { findViewById<NavigationView>(R.id.nav_view) }
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * Counts ticks of the loading timer; the first tick fires at zero, so the fallback runs on the
     * fifth tick, about twenty seconds after onCreate.
     */
    private var loadCount: Int = 0
    /**
     * Assigned only in onCreate, so removeLoadingTimer must not run before onCreate or the
     * lateinit access throws.
     */
    private lateinit var loadingTimer: Disposable
    private var driverAllowedChecked = false
    /**
     * Rendered into unreadCountDot each time the options menu is built.
     */
    private var unreadCount = 0
    private var unreadCountDot: TextView? = null
    private var picup: Picup? = null

    companion object {
        const val DEEP_LINK_NOTIFICATIONS = "DEEP_LINK_NOTIFICATIONS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        // The NavUtils flag is set right after the list opens, so while it stays true the
        // notification list is not opened again for the same extra, for example when the activity
        // is recreated.
        if (intent.getBooleanExtra(DEEP_LINK_NOTIFICATIONS, false) && !NavUtils.deepLinkNotifications) {
            startActivity(Intent(this, PicupNotificationListActivity::class.java))
            NavUtils.deepLinkNotifications = true
        }

        // Stays visible until dataReceived reaches the allowed branch or the timer fallback hides
        // it.
        showLoading()

        setSupportActionBar(findViewById(R.id.toolbar))
        toggle = ActionBarDrawerToggle(this, drawerLayout, findViewById(R.id.toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle!!)
        // Aligns the drawer icon with the drawer's current open or closed state.
        toggle!!.syncState()
        navView.setNavigationItemSelectedListener(this)

        authService.startListening()

        // Fall back to the "not a driver" screen if no data arrives after several ticks
        loadingTimer =
                Observable.interval(0, 5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Example: ticks at 0, 5, 10 and 15 seconds bring loadCount to 4; the
                            // tick at 20 seconds makes it 5, which passes the check.
                            loadCount++
                            if (loadCount > 4) {
                                supportActionBar?.hide()
                                showNotADriver()
                                hideLoading()
                                removeLoadingTimer()
                            }
                        }

        // Kept in rxSubs so removeLoadingTimer can take the same instance out again.
        rxSubs.add(loadingTimer)
    }

    private fun removeLoadingTimer() {
        // Disposing twice is harmless, so a call from both dataReceived and the fallback does no
        // damage.
        rxSubs.remove(loadingTimer)
        loadingTimer.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just on first launch.
        IdentityUtils.refreshFCMTokenLocally(application, driverService)

        rxSubs.add(
                forceUpdateService.minVersionCodeChangeObserver
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { minVersionCode ->
                            if (minVersionCode > 46) {
                                showForceUpdateDialog()
                            }
                        }
        )

        rxSubs.add(
                picupService.picupChangeObserver
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Stored before dataReceived so the telematics check reads the newest
                        // picup.
                        picup = it.wrapped
                        dataReceived()
                    }
        )

        rxSubs.add(
                driverService.driverChangeObserver
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            driver = it.wrapped
                            dataReceived()
                            // The statement item is shown only when showEarnings is true; a null
                            // driver hides it.
                            navView.menu.findItem(R.id.nav_statement).isVisible = driver?.showEarnings ?: false
                        }
        )

        rxSubs.add(authService.driverAllowedCheckPublishSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The emission carries nothing used here; it only triggers a fresh decision
                    // now that the allowed flag may be set.
                    dataReceived()
                }
        )

        rxSubs.add(RequestEnableLocationProviderBus.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A request on this bus sends the driver to the system location settings.
                    LocationUtils.gotoLocationSettings(this)
                }
        )
    }

    override fun onPause() {
        super.onPause()
        driverAllowedChecked = false
    }

    private fun dataReceived() {
        // getDriverAllowed is a nullable Boolean where null means not yet known, so early
        // emissions are ignored until both values are present.
        if (driver == null || authService.getDriverAllowed() == null) return

        when {
            // Going online starts the permission request, whose success path enables tracking in
            // locationPermissionGranted.
            driver!!.is_online -> requestLocationPermission()
            else -> locationService.disableTracking()
        }

        if (authService.getDriverAllowed() == true) {

            when {
                // An active picup shows the trip flow; without one the driver summary is shown.
                picupService.isActive -> {
                    if (driver?.is_online != true) {
                        // Forces the driver online while a picup is active; the resulting driver
                        // update re-enters this method.
                        driverService.toggleDriverOnline(true)
                    }

                    // Example: telematics required with a null telematics_id shows the scan
                    // screen; once an id is set, the trip summary replaces it.
                    if (picup?.isTelematicsRequired() == true) {
                        if (picup?.telematics_id == null)
                            showTelematicsScan()
                        else
                            showTripSummary()
                    } else {
                        showTripSummary()
                    }
                }
                else -> {
                    showDriverSummary()
                }
            }

            // Only the allowed branch ends loading; the false branch leaves the loading indicator
            // and timer as they are.
            removeLoadingTimer()
            hideLoading()

        } else {

            supportActionBar?.hide()
            showNotADriver()
        }
    }

    private fun requestLocationPermission() {
        requestPermission(
                permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                messages = arrayOf(PermissionUtils.locationPermissionRationalMessages(this)),
                requestCode = PermissionUtils.LOCATION_PERMISSION_REQUEST,
                callback = ::locationPermissionGranted
        )
    }

    private fun locationPermissionGranted() {
        LocationUtils.confirmLocationProviderEnabled(applicationContext)
        // Reads driverService.isOnline rather than driver.is_online, so tracking follows the
        // service's current value.
        if (driverService.isOnline == true) {
            locationService.enableTracking()
        } else {
            locationService.disableTracking()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Items are found by position, with index 0 the refresh icon, 1 the messenger and 2 the
        // bell, so reordering menu_dashboard_activity breaks these lookups.
        menuInflater.inflate(R.menu.menu_dashboard_activity, menu)

        // notifications
        val notificationIcon: ImageView? = menu?.getItem(2)?.actionView?.findViewById(R.id.notification_bell)
        notificationIcon?.let {
            // Each icon is tinted with the branding text color so it stays readable on the branded
            // toolbar.
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(brandingService.getTextColor()))
        }
        notificationIcon?.setOnClickListener {
            gotoNotifications()
        }

        // messages with intercom
        val messageIcon: ImageView? = menu?.getItem(1)?.actionView?.findViewById(R.id.message_icon)
        unreadCountDot = menu?.getItem(1)?.actionView?.findViewById(R.id.icon_unread_message)
        messageIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(brandingService.getTextColor()))
        }
        messageIcon?.setOnClickListener {
            intercomClient.displayMessenger()
        }
        unreadCountDot?.text = unreadCount.toString()
        // Applies the stored count to the freshly inflated badge, because the view is new each
        // time the menu is built.
        setBadgeVisibility(unreadCount, unreadCountDot)

        // refresh the FIREBASE data
        val refreshApp: ImageView? = menu?.getItem(0)?.actionView?.findViewById(R.id.refresh_picup_icon)
        refreshApp?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(brandingService.getTextColor()))
        }
        refreshApp?.setOnClickListener {
            // Without an active picup the whole sync is stopped with its data cleared and
            // restarted; with one, only branding is cleared and the picup mapping listener
            // restarted.
            if (!picupService.isActive) {
                showLoading()
                Toast.makeText(baseContext, "Refreshing your App", Toast.LENGTH_LONG).show()
                firebaseDBSyncService.stop(clear = true)
                firebaseDBSyncService.start()
            } else {
                showLoading()
                brandingService.clearBranding()
                firebaseDBSyncService.startPicupMappingListening()
                Toast.makeText(baseContext, "Refreshing your Picup", Toast.LENGTH_LONG).show()
            }
        }

        return true
    }

    private fun setBadgeVisibility(unreadCount: Int, unreadCountView: TextView?) {
        // Zero hides the badge with INVISIBLE, so the icon keeps its layout space.
        unreadCountView?.visibility = when(unreadCount) {
            0 -> View.INVISIBLE
            else -> View.VISIBLE
        }
        unreadCountView?.text = unreadCount.toString()
    }

    private fun showTripSummary() {
        // The tag check skips the replace when this fragment is already shown, so repeated
        // emissions do not recreate it.
        if (supportFragmentManager.findFragmentByTag(PicupSummaryFragment.TAG) == null) {
            replaceFragment(PicupSummaryFragment(), PicupSummaryFragment.TAG)
        }
    }

    private fun showDriverSummary() {
        if (supportFragmentManager.findFragmentByTag(DriverSummaryFragment.TAG) == null) {
            replaceFragment(DriverSummaryFragment(), DriverSummaryFragment.TAG)
        }
    }

    private fun showNotADriver() {
        if (supportFragmentManager.findFragmentByTag(NotADriverFragment.TAG) == null) {
            replaceFragment(NotADriverFragment(), NotADriverFragment.TAG)
        }
    }

    private fun showTelematicsScan() {
        if (supportFragmentManager.findFragmentByTag(TelematicsScanFragment.TAG) == null) {
            replaceFragment(TelematicsScanFragment(), TelematicsScanFragment.TAG)
        }
    }

    /**
     * commit is asynchronous, so a fragment added here may not be found by tag until the
     * transaction runs.
     */
    private fun replaceFragment(fragment: BaseMVVMFragment<*, *>, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, tag)
            .commit()
    }

    /**
     * Returning true marks the item as selected; sign out and unknown ids return false, while the
     * dashboard item just closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_dashboard -> {

            }
            R.id.nav_notifications -> {
                gotoNotifications()
            }
            R.id.nav_profile -> {
                gotoProfile()
                return true
            }
            R.id.nav_statement -> {
                goToStatement()
                return true
            }
            R.id.nav_signout -> {
                authService.signOut()
                return false
            }
            else -> return false
        }
        return true
    }

    /**
     * Returns true only when the drawer was open and a close was started.
     */
    private fun closeDrawer(drawerGravity: Int): Boolean {
        if (drawerLayout.isDrawerOpen(drawerGravity)) {
            drawerLayout.closeDrawer(drawerGravity)
            return true
        }
        return false
    }

    private fun gotoProfile() {
        startActivity(
                Intent(this, ProfileActivity::class.java)
        )
    }

    private fun gotoNotifications() {
        startActivity(
                Intent(this, PicupNotificationListActivity::class.java)
        )
    }

    private fun goToStatement() {
        startActivity(
                Intent(this, StatementActivity::class.java)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // The same request code as in requestLocationPermission. Any denied permission
            // signs the driver out, because location is needed while online.
            PermissionUtils.LOCATION_PERMISSION_REQUEST -> {
                // An empty result means the request was interrupted, so neither sign out nor
                // tracking happens.
                if (grantResults.isEmpty()) return
                // Any non-granted entry signs the driver out; when none is found the elvis branch
                // enables tracking.
                grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED }?.let {
                    Toast.makeText(this, "Signing out - You must enable the location permission in settings", Toast.LENGTH_LONG).show()
                    authService.signOut()
                } ?: locationPermissionGranted()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showForceUpdateDialog() {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so the only way out of the dialog is the button that opens the store.
        builder.setMessage(getString(R.string.force_update_msg))
                .setCancelable(false)
                .setPositiveButton(R.string.okay) { _, _ ->
                    try {
                        // The market scheme is handled by a store app; when no activity accepts
                        // it, the web listing opens instead.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.mirenix.driver")), null)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.mirenix.driver")), null)
                    }
                }
        val alert = builder.create()
        alert.show()
    }

}
