/*
 * Fills one recycler row for a notification waypoint. createView inflates the row layout, and
 * update fills it for the given list position. update first rebuilds the line graphic inside
 * line_point_root. It then sets the address, a header styled as either collection or delivery, and
 * a distance and parcel-count line whose plural is chosen by count, so 1 gives "1 Parcel" and 0
 * gives "0 Parcels". update also stores the waypoint on the holder.
 */
package com.mirenix.driver.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.data.model.NotificationWaypoint
import com.mirenix.driver.ui.view.NotificationListLineView
import com.mirenix.driver.utils.TextFormatUtils

class PicupNotificationWaypointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var waypoint: NotificationWaypoint? = null

    companion object {
        fun createView(parentView: ViewGroup): View {
            return LayoutInflater.from(parentView.context).inflate(R.layout.viewholder_notification_waypoint, parentView, false)
        }
    }

    fun update(waypoint: NotificationWaypoint,
               itemCount: Int,
               position: Int) {
        this.waypoint = waypoint

        // Holders are recycled, so the line view added by an earlier bind has to be removed first;
        // without this each rebind would stack another line view into the container.
        itemView.findViewById<RelativeLayout>(R.id.line_point_root).removeAllViews()

        // The line view receives the header TextView and the collection flag as well as its
        // container, so it is built fresh on each bind for this waypoint.
        val lineView = NotificationListLineView(
                itemView.context,
                itemView.findViewById<RelativeLayout>(R.id.line_point_root),
                itemView.findViewById<TextView>(R.id.delivery_type_header),
                waypoint.isCollection())

        lineView.updateLine(position, false, itemCount, true)

        itemView.findViewById<RelativeLayout>(R.id.line_point_root).addView(lineView)

        itemView.findViewById<TextView>(R.id.address_text).text = TextFormatUtils.formatAddress(waypoint.address, false)

        // Collections get a fully opaque green header, and deliveries get a charcoal one at 0.8
        // alpha. The delivery number is the raw adapter position, so position 2 reads "2)
        // Delivery" whatever the waypoint's own order.
        if (waypoint.isCollection()) {
            itemView.findViewById<TextView>(R.id.delivery_type_header).text =
                    String.format("Collection")
            itemView.findViewById<TextView>(R.id.delivery_type_header).setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.picup_green))
            itemView.findViewById<TextView>(R.id.delivery_type_header).alpha =
                    1.0f
        }
        else {
            itemView.findViewById<TextView>(R.id.delivery_type_header).text =
                    String.format("%d) Delivery", position)
            itemView.findViewById<TextView>(R.id.delivery_type_header).setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.charcoal))
            itemView.findViewById<TextView>(R.id.delivery_type_header).alpha =
                    0.8f
        }

        // The first waypoint has no distance to show
        itemView.findViewById<TextView>(R.id.parcel_distance_text).text =
                if (position != 0) String.format("%.1f km | %d Parcel%s",
                        waypoint.getDistanceInKM(), waypoint.parcel_count, if (waypoint.parcel_count != 1) "s" else "")
                else String.format("%d Parcel%s",
                        waypoint.parcel_count, if (waypoint.parcel_count != 1) "s" else "")
    }
}
