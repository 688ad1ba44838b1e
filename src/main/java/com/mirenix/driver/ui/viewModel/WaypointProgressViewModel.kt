/*
 * Drives the screen for one waypoint of a picup: it holds the current picup, driver and waypoint
 * index, and derives bindable display values (address, counts, button labels, enabled state,
 * admin-action text) from them. Setting the picup or driver calls notifyChange so that bound
 * getters are read again. Many getters dereference waypointIndex with !!, so init(Int) must run
 * before those are read, and the no-argument init() clears it again. User actions either go to
 * PicupService calls or push 0 onto one of four PublishSubjects for whatever subscribes to open
 * dialogs or navigate.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable

import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Driver
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.data.model.Waypoint
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.PicupUtils
import com.mirenix.driver.utils.TextFormatUtils

import io.reactivex.subjects.PublishSubject

import java.util.Locale

class WaypointProgressViewModel(private val appContext: Context,
                                val picupService: PicupService,
                                val driverService: DriverService,
                                val locationService: LocationService,
                                val failureReasonsService: FailureReasonsService,
                                brandingService: BrandingService
) : BaseViewModel(brandingService) {

    private var driver: Driver? = null

    /**
     * The custom setter notifies bindings, so the screen refreshes as soon as a new picup is
     * assigned.
     */
    var picup: Picup? = null
        set(value) { field = value; notifyChange() }

    /**
     * Stays null until init(Int); getters that use !! on it throw while it is null.
     */
    var waypointIndex: Int? = null

    fun setDriver(newDriver: Driver?) {
        this.driver = newDriver
        notifyChange()
    }

    override fun init() {
        waypointIndex = null
    }

    fun init(waypointIndex: Int) {
        this.waypointIndex = waypointIndex
    }

    /**
     * Only an acting_as value of exactly 1 counts, and a null driver gives false.
     */
    val actingAsContractor: Boolean
        get() {
            return this.driver?.acting_as == 1
        }

    /**
     * Falls back to an empty Waypoint() when the picup or index is missing or the index is past
     * the end; with 3 waypoints, index 3 yields Waypoint().
     */
    val waypoint: Waypoint
        get() {
            val picup = this.picup
            val wpIndex = this.waypointIndex
            return if (picup != null && wpIndex != null && picup.waypoints.size > wpIndex) picup.waypoints[wpIndex] else Waypoint()
        }

    @get:Bindable
    val address: String
        get() {
            // A null building address becomes an empty string before formatting.
            return TextFormatUtils.formatAddress(this.waypoint.getBuildingAddress() ?: "", this.waypoint.getHasBuilding() )
        }

    /**
     * Every subject here is used only as a signal: each click handler in this class emits 0, and
     * the value carries no data.
     */
    val openOdoReadingDialogPublishSubject: PublishSubject<Int> = PublishSubject.create()
    val openFailDialogPublishSubject: PublishSubject<Int> = PublishSubject.create()
    val peekContainerClickPublishSubject: PublishSubject<Int> = PublishSubject.create()
    val onNavClickPublishSubject: PublishSubject<Int> = PublishSubject.create()

    @get:Bindable
    val addressBGColor: Int
        get() {
            // Collection waypoints take the branding secondary colour, and all others take the
            // charcoal resource colour.
            return if (PicupUtils.isCollectionWaypoint(waypointIndex!!)) this.brandingService.getSecondaryColor() else ContextCompat.getColor(this.appContext, R.color.charcoal)
        }

    @get:Bindable
    val numContacts: String
        get() {
          // A missing contacts list is shown as "0".
          return (this.waypoint.contacts?.size ?: 0).toString()
        }

    @get:Bindable
    val numParcels: String
        get() {
            val waypointIndex = this.waypointIndex!!
            return PicupUtils.getWaypointParcelCount(this.picup, waypointIndex).toString()
        }

    @get:Bindable
    val parcelsText: String
        get() {
            val waypointIndex = this.waypointIndex!!
            // Only the first contact's parcel ids are read, taking collection_parcels at a
            // collection waypoint and delivery_parcels otherwise.
            val parcelsIds = if (PicupUtils.isCollectionWaypoint(waypointIndex)) this.waypoint.contacts?.get(0)?.collection_parcels ?: emptyList() else this.waypoint.contacts?.get(0)?.delivery_parcels ?: emptyList()
            val parcelsAtWaypoint = PicupUtils.findParcels(this.waypointIndex!!, 0, this.picup?.parcels
                    ?: emptyList(), parcelsIds)
            // A single parcel whose lower-cased tracking number has the freight prefix is enough
            // to switch the label from parcels to loads.
            return if (parcelsAtWaypoint.find { it.tracking_number?.toLowerCase(Locale.ROOT)?.startsWith("picup-freight-") == true } != null) this.appContext.getString(R.string.loads_label) else this.appContext.getString(R.string.parcels_label)
        }

    @get:Bindable
    val proceedButtonText: String
        get() {
            // Once arrived, the label is always the confirm text; before that, it depends on
            // whether the waypoint is a collection or a delivery.
            return if (PicupUtils.isWaypointArrived(this.picup, waypointIndex!!)) this.appContext.getString(R.string.confirm_picup) else if (PicupUtils.isCollectionWaypoint(waypointIndex!!)) this.appContext.getString(
                R.string.im_here_to_collect_caps) else this.appContext.getString(R.string.im_here_to_deliver_caps)
        }

    @get:Bindable
    val proceedButtonEnabled: Boolean
        get() {
            val isWaypointArrived = PicupUtils.isWaypointArrived(picup, waypointIndex!!)
            // A null picup makes the completion check false instead of calling the service.
            val areAllContactsAtWaypointCompleted = waypointIndex?.let {
                picup?.let { picup -> picupService.areAllContactsAtWaypointCompleted(it, waypoints = picup.waypoints, isBulk = picup.isBulk(), parcels = picup.parcels) }
            } ?: false
            // Reduces to "not arrived, or all contacts done": before arrival the button is
            // enabled, and after arrival with one contact still pending it is disabled.
            return !isWaypointArrived || (isWaypointArrived && areAllContactsAtWaypointCompleted)
        }

    @get:Bindable
    val proceedButtonAlpha: Float
        get() {
            // A disabled button is drawn at 30% opacity.
            return if (this.proceedButtonEnabled) 1f else 0.3f
        }

    @get:Bindable
    val cannotCompleteButtonText: String
        get() {
            return if (PicupUtils.isCollectionWaypoint(waypointIndex!!)) this.appContext.getString(R.string.cannot_collect_caps) else this.appContext.getString(R.string.cannot_deliver_caps)
        }

    @get:Bindable
    val cannotCompleteButtonVisible: Boolean
        get() {
            // The cannot-complete button appears only after arrival at the waypoint.
            return PicupUtils.isWaypointArrived(this.picup, waypointIndex!!)
        }

    @get:Bindable
    val adminActionText: String
        get() {
            var failureReasonTitle = ""
            // Takes the first admin request whose waypoint_index matches this waypoint.
            val adminActionItem = this.picup?.admin_action_requested?.find { it.waypoint_index == this.waypointIndex }
            if (adminActionItem != null) {
                // Waypoint failure reasons are searched first and contact reasons second; if
                // neither has the key, the title is empty.
                failureReasonTitle = FailureReasonUtils.getFailureReasonTitle(this.failureReasonsService.failureReasons.waypointReasons, adminActionItem.failure_reason_key) ?: FailureReasonUtils.getFailureReasonTitle(this.failureReasonsService.failureReasons.contactReasons, adminActionItem.failure_reason_key) ?: ""
            }

            // A blank title collapses to an empty string, which keeps adminActionPending false.
            if (failureReasonTitle.isNotBlank() ) {
                failureReasonTitle = this.appContext.getString(R.string.admin_action, failureReasonTitle)
            } else {
                failureReasonTitle = ""
            }

            return failureReasonTitle
        }

    @get:Bindable
    val adminActionPending: Boolean
        get() {
            // Rebuilds the full admin text on every read and only tests whether it is empty.
            return this.adminActionText.isNotEmpty()
        }

    fun peekContainerClick() {
        this.peekContainerClickPublishSubject.onNext(0)
    }

    fun onNavClick() {
        this.onNavClickPublishSubject.onNext(0)
    }

    fun onCompleteButtonClick() {
        arriveOrFinalizeWaypoint()
    }

    private fun arriveOrFinalizeWaypoint() {
        val picup = this.picup
        val waypointIndex = this.waypointIndex
        if (picup != null && waypointIndex != null) {
            val areAllContactsAtWaypointCompleted = this.picupService.areAllContactsAtWaypointCompleted(
                waypointIndex = waypointIndex,
                waypoints = picup.waypoints,
                isBulk = picup.isBulk(),
                parcels = picup.parcels
            )
            val isWaypointArrived = PicupUtils.isWaypointArrived(picup, waypointIndex)
            val isNextWaypointIndex = picup.next_waypoint_index == waypointIndex
            val isCollectionWaypoint = PicupUtils.isCollectionWaypoint(waypointIndex)
            val isOdoReadingRequired = picup.isOdoReadingRequired()
            // Arrival can only be marked for the picup's next waypoint. A later waypoint that is
            // not yet arrived, or an arrived waypoint with incomplete contacts, falls through both
            // branches and nothing happens.
            if (!isWaypointArrived && isNextWaypointIndex) {
                // marks waypoint as ARRIVED
                this.showLoading()
                // Passes the nullable property rather than the null-checked local copy.
                this.picupService.setDriverArrivedAtWaypoint(picup.picupId, this.waypointIndex)
            } else if (areAllContactsAtWaypointCompleted && isWaypointArrived) {
                // A collection that needs an odometer reading opens the dialog instead of
                // finalizing here.
                if (isCollectionWaypoint && isOdoReadingRequired) {
                    // open odo reading dialog
                    this.openOdoReadingDialogPublishSubject.onNext(0)
                } else {
                    // finalize at waypoint
                    this.showLoading()
                    this.picupService.finalizeAtWaypoint(picup.picupId!!)
                }
            }
        } else {
            // Reached when either the picup or the waypoint index is null.
            this.showMessage("Picup not found please try again")
        }
    }

    fun openFailDialog() {
        this.openFailDialogPublishSubject.onNext(0)
    }
}
