/*
 * Shows a finished waypoint row: a ListLineView is drawn into a container, and a label names the
 * stop. bind builds the line view again on every call, sets a new Data and forces the bindings to
 * run at once. Data turns the waypoint position into a label and darkens the primary colour for
 * the label text.
 */
package com.mirenix.driver.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.databinding.ViewholderWaypointCompleteBinding
import com.mirenix.driver.ui.view.ListLineView

class WaypointCompleteViewHolder(
    private val binding: ViewholderWaypointCompleteBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun createViewHolder(
            parent: ViewGroup
        ): WaypointCompleteViewHolder {
            return WaypointCompleteViewHolder(
                DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.viewholder_waypoint_complete,
                        parent,
                        false
                    )
            )
        }

    }

    /**
     * waypointPosition chooses the label and itemCount and hasError go to the line view.
     * secondaryColor colours the line and primaryColor colours the text.
     */
    fun bind(
        waypointPosition: Int,
        itemCount: Int,
        hasError: Boolean,
        primaryColor: Int,
        secondaryColor: Int
    ) {
        // A recycled holder still has its earlier ListLineView. Without this clear, the lines
        // would stack up on each rebind.
        binding.lineCompleteRoot.removeAllViews()
        binding.lineCompleteRoot.addView(
            ListLineView(
                itemView.context,
                binding.lineCompleteRoot,
                binding.deliveryText,
                false,
                secondaryColor
            ).apply {
                // The line is placed using the holder's own adapterPosition, not the
                // waypointPosition passed to bind.
                updateLine(
                    adapterPosition,
                    true,
                    hasError,
                    itemCount,
                    false
                )
            }
        )
        binding.data = Data(
            itemView.context,
            waypointPosition,
            primaryColor
        )
        // Runs the bindings now so that a recycled row shows the new label and colour before it is
        // drawn, not stale text.
        binding.executePendingBindings()
    }

    class Data(
        private val context: Context,
        private val waypointPosition: Int,
        private val primaryColor: Int
    ) : BaseObservable() {

        @get:Bindable
        val waypointText: String
            get() = when (waypointPosition) {
                -1 -> context.resources
                    .getString(R.string.current_location)
                0 -> context.resources
                    .getString(R.string.collection_label)
                else -> context.resources
                    .getString(R.string.delivery_label, waypointPosition)
            }

        /**
         * Each channel keeps 80% of the primary colour and takes 20% from black. For example,
         * 0xFFFFFFFF becomes 0xFFCCCCCC, since 255 × 0.8 = 204.
         */
        @get:Bindable
        val waypointTextColor: Int
            get() = ColorUtils.blendARGB(
                primaryColor,
                Color.BLACK,
                0.2F
            )

    }

}
