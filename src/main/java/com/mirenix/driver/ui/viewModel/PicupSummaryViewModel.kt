/*
 * Supplies data-bound summary values for one Picup and turns its waypoints into progress rows.
 * Assigning picup, picupSummaryData or actingAsContractor calls notifyChange, so every binding
 * reads the values again. buildWaypointProgress combines the picup's waypoints, its current
 * waypoint index and failure-reason titles from failureReasonsService into one WaypointProgress
 * per waypoint.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import androidx.databinding.Bindable
import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.ui.model.PicupSummaryData
import com.mirenix.driver.ui.model.WaypointProgress
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.PicupUtils

class PicupSummaryViewModel (
    private val appContext: Context,
    val failureReasonsService: FailureReasonsService,
    val driverService: DriverService,
    val picupService: PicupService,
    val locationService: LocationService,
    brandingService: BrandingService
) : BaseViewModel(brandingService) {

    var picup: Picup? = null
        set(value) {
            field = value
            this.notifyChange()
        }

    @get:Bindable
    var picupSummaryData: PicupSummaryData = PicupSummaryData()
        set(value) {
            field = value
            this.notifyChange()
        }

    @Bindable
    fun getCustomerRef(): String {
        // Falls back to the no_customer_ref_found string when there is no picup or no
        // customer_reference.
        return picup?.customer_reference ?: appContext.getString(R.string.no_customer_ref_found)
    }

    var actingAsContractor: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    override fun init() {

    }

    fun buildWaypointProgress(): List<WaypointProgress> {
        val outData = mutableListOf<WaypointProgress>();

        val waypoints = PicupUtils.getWaypoints(picup)
        // A local copy lets the null check below smart-cast, and the lambda reads one picup even
        // if the property is reassigned meanwhile.
        val pickup = picup

        // Returns an empty list when there are no waypoints or no picup.
        if (!waypoints.isNullOrEmpty() && pickup != null) {
            // Each row holds the waypoint, whether its non-null waypoint_index equals the current
            // index, isDone, and the failure title for the first admin_action_requested entry with
            // the same index. If no entry matches, a null key is passed. For example, with current
            // index 1, only the waypoint with index 1 is marked current.
            waypoints.forEach {waypoint ->
                outData.add(WaypointProgress(
                    waypoint,
                    waypoint.waypoint_index != null &&
                            waypoint.waypoint_index == pickup.getCurrentWaypointIndex(),
                    waypoint.isDone(),
                    FailureReasonUtils.getFailureReasonTitle(
                        failureReasonsService.failureReasons.waypointReasons,
                        pickup.admin_action_requested
                            .firstOrNull { wpWithFailureReason ->
                                wpWithFailureReason.waypoint_index == waypoint.waypoint_index
                            }?.failure_reason_key)
                ))
            }
        }

        return outData
    }

}
