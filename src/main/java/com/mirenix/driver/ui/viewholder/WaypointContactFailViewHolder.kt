/*
 * Shows a row with a failure-submission action. bind wraps the caller's callback in a Listener and
 * sets it on the binding, so the layout can call submitFailureForSelected. That method only
 * invokes the callback and holds no state of its own.
 */
package com.mirenix.driver.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.databinding.ViewholderWaypointContactFailBinding

class WaypointContactFailViewHolder(
    private val binding: ViewholderWaypointContactFailBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(
            parent: ViewGroup
        ) : WaypointContactFailViewHolder {
            return WaypointContactFailViewHolder(
                DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.viewholder_waypoint_contact_fail,
                        parent,
                        false
                    )
            )
        }
    }

    fun bind(
        listener: () -> Unit
    ) {
        // A new Listener on each bind replaces the old one, so a recycled row calls only the
        // latest callback.
        binding.listener = Listener(listener)
        binding.executePendingBindings()
    }

    class Listener(
        private val listener: () -> Unit
    ) : BaseObservable() {

        /**
         * It passes no arguments, so any item the action refers to must be captured inside the
         * callback.
         */
        fun submitFailureForSelected() {
            listener()
        }

    }

}
