/*
 * Feeds a RecyclerView of waypoint rows for one job. setData swaps in a whole snapshot (progress,
 * polylines, waypoints, location, flags) and redraws every row. getItemViewType picks a detailed
 * summary row for each unfinished waypoint and a compact row for each finished one. While no
 * waypoint is done, an extra compact row sits first and every later position is shifted down by
 * one to reach its waypoint index. Summary rows get onStartClick and onContactClick as callbacks,
 * which forward to the listener. waypoints and waypointProgressList are read with the same index,
 * so their entries must line up.
 */
package com.mirenix.driver.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.mirenix.driver.data.model.Reason
import com.mirenix.driver.ui.model.PicupSummaryData
import com.mirenix.driver.ui.model.WaypointProgress
import com.mirenix.driver.ui.viewholder.WaypointCompleteViewHolder
import com.mirenix.driver.ui.viewholder.WaypointSummaryViewHolder
import com.mirenix.driver.utils.PicupUtils
import com.mirenix.driver.data.model.Waypoint

/**
 * The three colours are passed unchanged to every row, and failure_reasons goes only to summary
 * rows.
 */
class PicupSummaryAdapter(
    private val listener: PicupSummaryClickListener,
    private val failure_reasons: List<Reason>,
    private val primaryColor: Int,
    private val secondaryColor: Int,
    private val textColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<PicupSummaryData> {

    private var waypointProgressList = listOf<WaypointProgress>()
    /**
     * While this is null the list shows no rows, and binding a summary row relies on it being set.
     */
    private var polylines: List<List<String>>? = null
    private var waypoints: List<Waypoint>? = null
    private var isOnCollection = false
    private var currentLocation = LatLng(0.0, 0.0)
    private var actingAsContractor = false

    override fun setData(data: PicupSummaryData) {
        waypointProgressList = data.waypointProgressList
        polylines = data.polylines
        waypoints = data.waypoints
        isOnCollection = data.isAtCollectionWaypoint
        currentLocation = data.currentLocation
        actingAsContractor = data.actingAsContractor
        notifyDataSetChanged()
    }

    /**
     * Gives 1 while no waypoint is done, and that reserves position 0 for the extra leading row.
     */
    private fun getWaypointPosOffset() =
        if (this.areAllWaypointsPreDone()) {
            1
        } else {
            0
        }

    private fun getWaypointCount() = waypointProgressList.size

    /**
     * With three waypoints and none done, adapter positions 1..3 map to waypoints 0..2, and
     * position 0 maps to -1.
     */
    private fun getWaypointPosition(pos: Int) = pos - getWaypointPosOffset()

    /**
     * Three waypoints with none done give 4 rows. Once any is done they give 3.
     */
    override fun getItemCount(): Int {
        return if (this.polylines != null) {
            this.getWaypointCount() + getWaypointPosOffset()
        } else {
            0
        }
    }

    companion object {
        private const val INCOMPLETE = 0
        private const val COMPLETE = 1
    }

    interface PicupSummaryClickListener {
        fun itemSelected(waypointIndex: Int)
        fun changeWaypoint(waypointIndex: Int)
        fun viewContacts(contacts: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == INCOMPLETE) {
            WaypointSummaryViewHolder.createViewHolder(parent)
        } else {
            WaypointCompleteViewHolder.createViewHolder(parent)
        }
    }

    /**
     * Clears the holder's map before it is reused, so an old route is not left on the next
     * waypoint's row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is WaypointSummaryViewHolder) {
            holder.clearMap(false)
        }

        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val waypointPos = getWaypointPosition(position)
        val waypointProgress = if (waypointPos >= 0) {
            waypointProgressList[waypointPos]
        } else {
            // An extra leading item is shown while no waypoint is done yet
            null
        }
        // The row needs an admin when there is waiting-on-admin text, when the waypoint has
        // failed, or when any of its contacts was skipped or failed. The leading row (waypointPos
        // -1) never qualifies.
        val isAdminRequired = waypointProgress?.waitingOnAdminText != null ||
                waypointProgress?.waypoint?.isFail() == true ||
                (waypointPos >= 0 && waypoints!![waypointPos].contacts?.any { it.isSkipped || it.isFailed } ?: false)
        if (getItemViewType(position) == INCOMPLETE) {
            val summaryHolder = holder as WaypointSummaryViewHolder
            // PicupUtils picks the polyline points for this waypoint index out of the full
            // polyline list.
            summaryHolder.bind(
                PicupUtils.getPolylinePoints(polylines!!, waypointPos),
                waypoints!![waypointPos],
                waypointPos,
                waypointProgress!!,
                getWaypointCount(),
                isOnCollection,
                actingAsContractor,
                isAdminRequired,
                currentLocation,
                failure_reasons,
                this::onStartClick,
                this::onContactClick,
                primaryColor,
                secondaryColor,
                textColor
            )
        } else {
            // The leading row is bound with waypointPos -1, so the holder receives that value
            // instead of a real index.
            val completeHolder = holder as WaypointCompleteViewHolder
            completeHolder.bind(
                waypointPos,
                getWaypointCount(),
                isAdminRequired,
                primaryColor,
                secondaryColor
            )
        }
    }

    /**
     * waypointPos is a waypoint index, not an adapter position. An active waypoint is opened
     * through itemSelected, and any other one is offered for switching through changeWaypoint.
     */
    fun onStartClick(waypointPos: Int) {
        if (waypointProgressList[waypointPos].active) {
            this.listener.itemSelected(waypointPos)
        } else {
            this.listener.changeWaypoint(waypointPos)
        }
    }

    fun onContactClick(contacts: String) {
        this.listener.viewContacts(contacts)
    }

    override fun getItemViewType(position: Int): Int {
        // With none done, position 0 is compact and every later position is a summary row.
        // Otherwise each row follows its own done flag.
        val incomplete = if (areAllWaypointsPreDone()) {
            // Offset by one to account for the extra leading item
            position != 0 && !waypointProgressList[getWaypointPosition(position)].done
        } else {
            !waypointProgressList[getWaypointPosition(position)].done
        }
        return if (incomplete) {
            INCOMPLETE
        } else {
            COMPLETE
        }
    }

    /**
     * Also true for an empty list, which then shows just the single leading row.
     */
    private fun areAllWaypointsPreDone() = !waypointProgressList.any { it.done }
}
