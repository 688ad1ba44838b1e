/*
 * Shows one parcel's row in a reference list. bind wraps the parcel index, reference and tracking
 * number in a Data object and assigns it to the generated binding. It then flushes the binding at
 * once, and the layout reads the three display strings from Data's bindable getters.
 */
package com.mirenix.driver.ui.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.R
import com.mirenix.driver.databinding.ViewholderRefListBinding

class ParcelReferencesViewHolder(val binding: ViewholderRefListBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(
            parent: ViewGroup
        ): ParcelReferencesViewHolder {
            val binding = DataBindingUtil.inflate<ViewholderRefListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_ref_list,
                parent,
                false
            )
            return ParcelReferencesViewHolder(binding)
        }
    }

    fun bind(
        parcelNumber: Int,
        parcelReference: String?,
        trackingNumber: String?
    ) {
        binding.data = Data(
            itemView.resources,
            parcelNumber,
            parcelReference,
            trackingNumber
        )
        binding.executePendingBindings()
    }

    class Data(
        private val resources: Resources,
        private val parcelNumber: Int,
        private val parcelReference: String?,
        private val trackingNumber: String?
    ) : BaseObservable() {

        /**
         * parcelNumber is zero-based here. The template receives it plus one, so index 0 is passed
         * as 1 and index 4 as 5.
         */
        @get:Bindable
        val number: String
            get() = resources.getString(R.string.parcel, parcelNumber + 1)

        /**
         * A null reference or tracking number shows fixed English text instead of an empty field.
         */
        @get:Bindable
        val reference: String
            get() = parcelReference ?: "No Reference"

        @get:Bindable
        val tracking: String
            get() = trackingNumber ?: "No Tracking Number"
    }
}
