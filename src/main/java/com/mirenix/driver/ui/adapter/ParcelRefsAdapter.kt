/*
 * Shows parcels in a RecyclerView, binding each row's position, reference number and tracking
 * number into a ParcelReferencesViewHolder. The parcels list is public and mutable, and assigning
 * a new list does not notify the adapter by itself.
 */
package com.mirenix.driver.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.ui.viewholder.ParcelReferencesViewHolder

class ParcelRefsAdapter(var parcels: List<Parcel>) : RecyclerView.Adapter<ParcelReferencesViewHolder>() {

    override fun onBindViewHolder(holder: ParcelReferencesViewHolder, position: Int) {
        holder.bind(
                position,
                parcels[position].reference_number,
                parcels[position].tracking_number
        )
    }

    override fun getItemCount() = parcels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParcelReferencesViewHolder {
        return ParcelReferencesViewHolder.createViewHolder(parent)
    }

}
