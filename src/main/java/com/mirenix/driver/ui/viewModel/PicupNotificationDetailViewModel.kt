/*
 * Backs a data-bound detail screen for one NotificationEnterpriseLottery offer shown to the
 * driver. Assigning notification drives everything: it refreshes bindings, sends the decoded route
 * and waypoint positions to detailAdapter, and restarts a countdown whose ticks come back through
 * setText into minuteText and secondText. The bindable getters derive labels, icons and visibility
 * flags from the notification and from this driver's entry in it, found by driverService.driverId.
 * detailAdapter should be set before notification, because map and waypoint updates are skipped
 * while it is null. setDriver must be called before acknowledgeOffer.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.widget.Toast
import androidx.databinding.Bindable
import com.google.android.gms.maps.model.LatLng
import com.mirenix.driver.R
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.NotificationPicupService
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.NotificationEnterpriseLottery
import com.mirenix.driver.ui.adapter.PicupNotificationDetailAdapter
import com.mirenix.driver.utils.CountdownTimerMVVMUtil
import com.mirenix.driver.utils.GoogleMapsUtils

class PicupNotificationDetailViewModel(
    private val appContext: Context,
    val notificationPicupService: NotificationPicupService,
    val driverService: DriverService,
    val locationService: LocationService,
    private val analyticsService: AnalyticsService,
    brandingService: BrandingService
) : BaseViewModel(brandingService), CountdownTimerMVVMUtil.CountdownExpiredListener {

    var detailAdapter: PicupNotificationDetailAdapter? = null;

    private var driver: Driver? = null;

    // status code of the current driver in the notification's lottery
    private val driverStatus: Int?
        get() {
            // This is re-read on every access, so it follows the latest notification; it is null
            // when there is no notification or no entry for this driver.
            return notification?.getDriverStatus(driverService.driverId)?.status_code
        }

    private var _notification: NotificationEnterpriseLottery? = null
    var notification: NotificationEnterpriseLottery?
        get() {
            return _notification
        }
        set(value) {
            // The backing field is set before notifyChange so bindings read the new value; a null
            // value leaves the adapter data and any running timer as they were.
            _notification = value
            notifyChange()
            value?.let {
                updatePagerAdapterData(value)
                // Each non-null assignment replaces the previous countdown, so a new notification
                // restarts the timer from its own duration.
                startTimer(it.getDurationMillis()) }
        }

    var timer : CountdownTimerMVVMUtil? = null

    fun setDriver(driver: Driver?) {
        this.driver = driver
        notifyChange()
    }

    @Bindable
    fun getTotalParcels() : String {
        // Shows "--" when there is no notification or no parcel count.
        return (notification?.total_parcels ?: "--").toString()
    }

    @Bindable
    fun getTotalDistance() : String {
        // A missing notification formats 0 into km_template.
        val totalDistance = notification?.getDistanceInKM() ?: 0
        return appContext.getString(R.string.km_template, totalDistance) ?: "--"
    }

    @Bindable
    fun getEarnings() : String {
        // A missing estimate formats 0 into rands_template.
        val amount = notification?.estimate ?: 0L
        return appContext.getString(R.string.rands_template, amount) ?: "R--.--"
    }

    @Bindable
    fun getVehicleImage() : Int {
        // Motorbike is the default, so a null or unrecognised vehicle_id still yields
        // ic_profile_motorbike.
        var resId = R.drawable.ic_profile_motorbike
        when (notification?.vehicle_id) {
            "vehicle-motorcycle" -> {
                resId = R.drawable.ic_profile_motorbike
            }
            "vehicle-car" -> {
                resId = R.drawable.ic_profile_car
            }
            "vehicle-small-van" -> {
                resId = R.drawable.ic_profile_van
            }
            "vehicle-large-van" -> {
                resId = R.drawable.ic_profile_truck
            }
        }
        return resId
    }

    @Bindable
    fun getShowRateLayout() : Boolean {
        val vehicle = notification?.vehicle_id ?: ""
        // A null vehicle_id counts as empty, which hides the layout.
        return vehicle.isNotEmpty()
    }

    @Bindable
    fun getShowEarnings() : Boolean {
        return driver?.showEarnings ?: false
    }

    @Bindable
    fun getDistanceToFirstWaypoint() : String {
        val driverStatusInfo = this.notification?.getDriverStatus(driverService.driverId)
        val distanceMeters = driverStatusInfo?.distance ?: 0F
        // distance is treated as metres, so 2400 becomes 2.4 and prints as "2.4 km"; a missing
        // entry prints "0.0 km". The default locale decides the decimal separator.
        val distanceKm = (distanceMeters / 1000)
        return String.format("%.1f %s", distanceKm, "km")
    }

    @Bindable
    fun getExpired() : Boolean {
        val notificationStatus = notification?.status_code
        // Only status_code 2 counts as live; null or any other code is treated as expired.
        return notificationStatus == null || notificationStatus != 2
    }

    @Bindable
    fun getShowResponseLayout() : Boolean {
        // Visible only while this driver has a status entry and getExpired is false.
        return this.driverStatus != null &&
                !getExpired() &&
                (this.driverStatus!! > 0 ||
                this.driverStatus!! < 3)
    }

    @Bindable
    fun getExpiredText(): String {
        // Codes of 3 and above select the won text; lower codes or no status select the
        // selecting-driver label.
        return if (this.driverStatus != null && this.driverStatus!! >= 3) {
            appContext.getString(R.string.notification_driver_won)
        } else {
            appContext.getString(R.string.selecting_driver_label)
        }
    }

    @Bindable
    fun getExpiredIcon(): Int {
        // Uses the same threshold of 3 as getExpiredText, so the icon and the text change
        // together.
        return if (this.driverStatus != null && this.driverStatus!! >= 3) {
            R.drawable.ic_check_circle_white_24dp
        } else {
            R.drawable.ic_timer_black_24dp
        }
    }

    @Bindable
    fun getShowResponseButtons(): Boolean {
        // The buttons show for a null status or a code below 1; codes 1 and 2 get their own
        // response text below instead.
        return this.driverStatus == null || this.driverStatus!! < 1
    }

    @Bindable
    fun getResponseText(): String {
        // Code 1 maps to the accepted text and 2 to the declined text; any other code gives an
        // empty string.
        return when (this.driverStatus) {
            1 -> appContext.getString(R.string.notification_driver_accept_offer)
            2 -> appContext.getString(R.string.notification_driver_decline_offer)
            else -> ""
        }
    }

    /**
     * Only setText writes this, so it stays empty until the countdown's first tick.
     */
    private var _minuteText = ""
    val minuteText: String
        @Bindable get() = _minuteText

    private var _secondText = ""
    val secondText: String
        @Bindable get() = _secondText

    override fun init() {

    }

    /**
     * Polylines are sent first, then the waypoint list, then marker positions in the same order as
     * the waypoints.
     */
    private fun updatePagerAdapterData(notificationData: NotificationEnterpriseLottery) {
        updateMap(notificationData.polylines)
        detailAdapter?.updateWaypoints(notificationData.waypoints)

        val waypointLatLngs = arrayListOf<LatLng>()
        for (waypoint in notificationData.waypoints) {
            waypointLatLngs.add(waypoint.getLatLng())
        }

        detailAdapter?.setupMapMarkerPoints(waypointLatLngs.toList())
    }

    private fun updateMap(encodedPolyLines: List<List<String>>) {
        val polyLinePoints: MutableList<LatLng> = mutableListOf()
        // Every encoded segment of every route is decoded and appended to one flat list, so the
        // adapter gets a single point sequence in input order.
        encodedPolyLines.forEach { polyLines ->
            polyLines.forEach { polyLine ->
                val listLatLng: List<LatLng> = GoogleMapsUtils.decodePolyline(polyLine)
                polyLinePoints.addAll(listLatLng)
            }
        }
        detailAdapter?.setPolyLinePoints(polyLinePoints)
    }

    private fun startTimer(countDownMillis: Long) {
        // Cancelling first keeps only one countdown calling back into this view model; the new one
        // ticks every 1000 ms.
        timer?.cancel()
        timer = CountdownTimerMVVMUtil(countDownMillis, 1000L, this)
        timer?.start()
    }

    override fun expired() {
        // Only stops the timer; minuteText and secondText keep whatever setText last wrote.
        timer?.cancel()
    }

    override fun setText(minText: String, secText: String) {
        this._minuteText= minText
        this._secondText= secText

        // One notifyChange refreshes every binding, not just the two countdown texts.
        notifyChange()
    }

    fun acknowledgeOffer(response: Boolean) {
        // Proceeds only when the notification has a picup_id. showLoading runs before the service
        // call, and an analytics event records "accept" or "decline" to match the request sent.
        if (this.notification?.picup_id != null) {
            showLoading()
            if (response) {
                notificationPicupService.acceptOffer(notification!!.picup_id, driver!!.id)
                analyticsService.evtActOnPicupOffer("accept")
            } else {
                notificationPicupService.declineOffer(notification!!.picup_id, driver!!.id)
                analyticsService.evtActOnPicupOffer("decline")
            }
        } else {
            Toast.makeText(this.appContext, "Picup ID not found. Please try again", Toast.LENGTH_LONG).show()
        }
    }

}
