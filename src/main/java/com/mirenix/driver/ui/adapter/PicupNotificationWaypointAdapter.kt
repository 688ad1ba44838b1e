/*
 * Shows notification waypoints in a RecyclerView, giving each holder its waypoint, the total count
 * and its position. updateWaypoints only swaps the list and does not notify the adapter, so the
 * caller must trigger a refresh for rows to change.
 */
package com.mirenix.driver.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.data.model.NotificationWaypoint
import com.mirenix.driver.ui.viewholder.PicupNotificationWaypointViewHolder

class PicupNotificationWaypointAdapter : RecyclerView.Adapter<PicupNotificationWaypointViewHolder>() {

    private var waypoints: List<NotificationWaypoint> = listOf()

    fun updateWaypoints(notificationWaypointList: List<NotificationWaypoint>) {
        this.waypoints = notificationWaypointList
    }

    /**
     * Returns the same count as getItemCount and is used only when binding.
     */
    private fun getWaypointCount(): Int {
        return waypoints.size
    }

    override fun getItemCount(): Int {
        return waypoints.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicupNotificationWaypointViewHolder {
        return PicupNotificationWaypointViewHolder(PicupNotificationWaypointViewHolder.createView(parent))
    }

    override fun onBindViewHolder(holder: PicupNotificationWaypointViewHolder, position: Int) {
        holder.update(waypoints[position], getWaypointCount(), position)
    }


}
