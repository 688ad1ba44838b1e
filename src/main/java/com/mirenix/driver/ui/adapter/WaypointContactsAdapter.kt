/*
 * Lists the contacts of one waypoint and lets the user tick contacts to fail them together. Once
 * any contact is ticked, a fail row appears at position 0 and every contact row shifts down by
 * one. getItemViewType, getItemCount and onBindViewHolder all apply this same offset, so they must
 * change together. Ticks are stored as contact indices, cleared by setData, and handed to the
 * listener when the fail row is pressed.
 */
package com.mirenix.driver.ui.adapter

import android.os.Handler
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.data.model.Contact
import com.mirenix.driver.data.model.Reason
import com.mirenix.driver.ui.model.WaypointContactProgress
import com.mirenix.driver.ui.viewholder.WaypointContactFailViewHolder
import com.mirenix.driver.ui.viewholder.WaypointContactViewHolder

class WaypointContactsAdapter(private val waypointIndex: Int,
                              private val actingAsContractor: Boolean,
                              private val listener: WaypointContactsListener,
                              private val failureReasons: List<Reason>,
                              private val primaryColor: Int,
                              private val secondaryColor: Int,
                              private val textColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {

    private var waypointContacts: List<WaypointContactProgress> = listOf()
    /**
     * Holds indices into waypointContacts, not adapter positions. Each index appears at most once,
     * because markContactForFail removes before it adds.
     */
    private var contactsMarkedForFail = mutableListOf<Int>()

    interface WaypointContactsListener {
        fun onCannotCompleteClick(contactIndex: Int)
        fun onScanSignClick(contactIndex: Int)
        fun onParcelDialogClick(contact: Contact)
        fun onTelClick(contactTel: String?)
        fun onFailMarkedContacts(contactsMarkedForFail: MutableList<Int>)
    }

    override fun setData(data: Any) {
        setData(data as List<WaypointContactProgress>)
    }

    fun setData(data: List<WaypointContactProgress>) {
        waypointContacts = data
        contactsMarkedForFail = mutableListOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets a contact row. Any other type gets the fail row, and getItemViewType
        // only ever returns 0 as the other type.
        if (viewType == 1) {
            return WaypointContactViewHolder
                .createViewHolder(
                    parent,
                    waypointIndex,
                    actingAsContractor,
                    failureReasons,
                    listener
                )
        }

        return WaypointContactFailViewHolder.createViewHolder(parent)
    }

    /**
     * Example: with two contacts ticked, position 0 is type 0 and positions 1 onwards are
     * contacts; with none ticked, every position is type 1.
     */
    override fun getItemViewType(position: Int): Int {
        // 1 if normal contact, 0 if failed option
        return if (contactsMarkedForFail.size > 0 && position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        // No items for a negative waypoint index
        if (waypointIndex < 0) return 0

        return waypointContacts.size + if (contactsMarkedForFail.size > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (contactsMarkedForFail.size > 0 && position == 0) {
            val failHolder = holder as WaypointContactFailViewHolder
            failHolder.bind(listener = { failSelectedContacts() })
        } else {
            val contactsHolder = holder as WaypointContactViewHolder
            // Example: with at least one contact ticked, adapter position 2 maps to contact index
            // 1.
            val contactIndex = position - if (contactsMarkedForFail.size > 0) 1 else 0
            val contactProgress = waypointContacts[contactIndex]
            // The sign option is hidden when exactly one contact is not yet complete.
            val hideSignOption = waypointContacts.count { !it.isComplete } == 1
            val isFailed = contactsMarkedForFail.firstOrNull { it == contactIndex } != null
            contactsHolder.bind(
                    contactIndex,
                    contactProgress,
                    hideSignOption,
                    isFailed,
                    markForFailureCallback = { checked, itemIndex -> markContactForFail(checked, itemIndex) },
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    textColor = textColor
            )
        }
    }

    /**
     * Removing first means a repeated tick never duplicates an index, and an untick clears it. The
     * refresh goes through a Handler, so it runs after the current callback returns.
     */
    private fun markContactForFail(checked: Boolean, contactIndex: Int) {
        contactsMarkedForFail.remove(contactIndex)

        if (checked) {
            contactsMarkedForFail.add(contactIndex)
        }

        // Refresh the list on a later pass of the message loop
        Handler().post {
            notifyDataSetChanged()
        }
    }

    private fun failSelectedContacts() {
        // This passes the adapter's own mutable list, so any change the listener makes to it shows
        // up here.
        listener.onFailMarkedContacts(contactsMarkedForFail)
    }

}
