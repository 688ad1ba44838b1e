/*
 * Shows a list of notification waypoints in a vertical RecyclerView. The view comes from
 * onCreateView, then initWaypointsList must run to attach a layout manager and a fresh adapter,
 * and only after that can updateWaypoints push new lists into that adapter.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.data.model.NotificationWaypoint
import com.mirenix.driver.ui.adapter.PicupNotificationWaypointAdapter

/**
 * A Fragment with a list of notification waypoints.
 */
class PicupNotificationWaypointsFragment : Fragment() {

    /**
     * Assigned only in initWaypointsList, so calling updateWaypoints before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripSummaryAdapter: PicupNotificationWaypointAdapter

    /**
     * Resolved on each access from the current view, so it needs the view from onCreateView to
     * exist by then.
     */
    private val waypointsRecyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.waypoints_recycler_view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_waypoints, container, false)
    }

    fun initWaypointsList() {
        // The context!! assertion throws if the fragment is not attached when this runs.
        waypointsRecyclerView.layoutManager = LinearLayoutManager(context!!)
        tripSummaryAdapter = PicupNotificationWaypointAdapter()

        waypointsRecyclerView.adapter = tripSummaryAdapter
    }

    fun updateWaypoints(waypointList : List<NotificationWaypoint>) {
        tripSummaryAdapter.updateWaypoints(waypointList)
        // Every row is redrawn after each update, because the list is replaced as a whole with no
        // per-item change notifications.
        tripSummaryAdapter.notifyDataSetChanged()

    }
}
