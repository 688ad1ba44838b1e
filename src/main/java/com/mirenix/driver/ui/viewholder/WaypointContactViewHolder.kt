/*
 * Binds one contact of a waypoint into a RecyclerView row through data binding. createViewHolder
 * inflates the layout and fixes the values shared by the whole list: waypoint index, contractor
 * flag, failure reasons and listener. bind then wraps each row's contact progress, checkbox state
 * and colours in a new Data object and applies the bindings at once. Data derives every text,
 * colour and visibility shown from that snapshot. It routes button clicks and the mark-for-failure
 * checkbox back to the listener and callback with the row's contact index.
 */
package com.mirenix.driver.ui.viewholder

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.R
import com.mirenix.driver.data.model.Reason
import com.mirenix.driver.databinding.ViewholderWaypointContactBinding
import com.mirenix.driver.ui.adapter.WaypointContactsAdapter
import com.mirenix.driver.ui.model.WaypointContactProgress
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.PicupUtils
import com.mirenix.driver.utils.TextFormatUtils

class WaypointContactViewHolder(private val binding : ViewholderWaypointContactBinding, private val waypointIndex: Int, private val actingAsContractor : Boolean, private val failureReasons: List<Reason>, private val listener : WaypointContactsAdapter.WaypointContactsListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun createViewHolder(parent: ViewGroup, waypointIndex: Int, actingAsContractor: Boolean, failureReasons: List<Reason>, listener : WaypointContactsAdapter.WaypointContactsListener) : WaypointContactViewHolder {
            // attachToParent is false because the RecyclerView adds the row view to the parent
            // itself.
            val binding : ViewholderWaypointContactBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.viewholder_waypoint_contact, parent, false
            )
            return WaypointContactViewHolder(binding, waypointIndex, actingAsContractor, failureReasons, listener)
        }
    }

    fun bind(contactIndex : Int, waypointContact : WaypointContactProgress, smallList : Boolean, isChecked : Boolean, markForFailureCallback : (Boolean, Int) -> Unit, primaryColor : Int, secondaryColor : Int, textColor : Int
    ){
        // A new Data is built on every bind, so its lazy values are computed once per bind from
        // the contact now shown in this row.
        binding.data = Data(itemView.context, itemView.resources, waypointIndex, contactIndex, actingAsContractor, waypointContact, smallList, isChecked, failureReasons, listener, markForFailureCallback, primaryColor, secondaryColor, textColor)
        // Forces the views to update now rather than on the next frame, so a recycled row does not
        // briefly show the previous contact.
        binding.executePendingBindings()
    }

    class Data(private val context: Context, private val resources : Resources, private val waypointIndex : Int, private val contactIndex : Int, private val actingAsContractor: Boolean, private val waypointContact: WaypointContactProgress, private val smallList : Boolean, private val isChecked : Boolean, private val failureReasons: List<Reason>, private val listener : WaypointContactsAdapter.WaypointContactsListener, private val markForFailureCallback: (Boolean, Int)-> Unit, private val primaryColor : Int, private val secondaryColor : Int, private val textColor : Int) : BaseObservable(){
        val contact by lazy{waypointContact.contact}
        val complete by lazy{waypointContact.isComplete}
        /**
         * True when every parcel has been processed locally: 3 of 3 gives true, 2 of 3 gives
         * false. A contact with zero parcels counts as scanned (0 == 0), so its button goes
         * straight to the sign step.
         */
        val scanned by lazy{waypointContact.nParcels == waypointContact.nParcelsProcessedLocal}

        /**
         * Reports the new checked state together with the contact index captured when this Data
         * was built.
         */
        val markForFailureChangeListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                markForFailureCallback(isChecked, contactIndex)
            }
        }
        @Bindable
        fun getPrimaryColorTint() : Int{
            return primaryColor
        }
        @Bindable
        fun getEnabled() : Boolean {
            // Actions are enabled only after arrival at the waypoint and before the contact is
            // complete.
            return waypointContact.arrivedAtPicup && !waypointContact.isComplete
        }

        @Bindable
        fun getContactName(): String {
            // The !! throws if the contact has no name.
            var contactName = contact.name!!
            //shorten the name to first name, last initial
            contactName = TextFormatUtils.shortenName(contactName)
            return contactName
        }

        @Bindable
        fun getInstructionVisible() : Boolean {
            return getInstructionText().isNotEmpty()
        }

        @Bindable
        fun getInstructionText(): String {
            // The address gets a trailing newline only when it is non-empty. If both address and
            // instructions are null or empty the result is "", which hides the instruction view.
            val addressInstruction = if (contact.address != null && contact.address!!.isNotEmpty()) "${contact.address}\n" else ""
            return addressInstruction + (contact.instructions ?: "")
        }

        @Bindable
        fun getCannotCompleteButtonText() : String{
            return if(PicupUtils.isCollectionWaypoint(waypointIndex)){
                resources.getString(R.string.cannot_collect_caps)
            } else {
                resources.getString(R.string.cannot_deliver_caps)
            }
        }

        @Bindable
        fun getFailureText() : String{
            // The title looked up from the contact's failure reason key wins. If the lookup gives
            // null, parcelFailMsg is used, then "", and an empty result hides the failure view.
            return FailureReasonUtils.getFailureReasonTitle(failureReasons, waypointContact.contact.failure_reason_key) ?: (waypointContact.parcelFailMsg ?: "")
        }

        @Bindable
        fun getFailureVisible() : Boolean {
            return getFailureText().isNotEmpty()
        }

        @Bindable
        fun getMarkForFailureVisible() : Boolean {
            //the contractor can mark items for failure on an enabled delivery contact when the list isn't small
            return !smallList && getEnabled() && actingAsContractor && !PicupUtils.isCollectionWaypoint(waypointIndex)
        }

        @Bindable
        fun getMarkForFailureChecked() : Boolean {
            return isChecked
        }

        @Bindable
        fun getNumParcelsText(): String{
            // Complete contacts show the remote processed count and others the local one. For
            // example, 2 processed locally of 5 puts "2/5" into the label.
            return resources.getString(R.string.num_parcels_label, "${if(complete) waypointContact.nParcelsProcessedRemote else waypointContact.nParcelsProcessedLocal}/${waypointContact.nParcels}")
        }


        @Bindable
        fun getParcelsVisibility(): Int {
            // INVISIBLE rather than GONE keeps the row's layout space for freight contacts.
            return if(waypointContact.isFreight) View.INVISIBLE else View.VISIBLE
        }

        @Bindable
        fun getScanSignButtonText(): String{
            // There are three states: not scanned asks to scan, scanned but incomplete asks to
            // sign (collection or delivery wording), and complete shows done whatever the scan
            // state.
            return when {
                !complete && !scanned -> resources.getString(R.string.scan_parcels_label)
                !complete && scanned -> resources.getString(if(PicupUtils.isCollectionWaypoint(waypointIndex)) R.string.picup_sign_collection else R.string.picup_sign_delivery)
                else -> resources.getString(R.string.done_caps)
            }
        }

        @Bindable
        fun getScanSignButtonColorStateList(): ColorStateList? {
            return when {
                // The background follows the same three states as the button text. It turns white
                // when complete, which is why getScanSignButtonTextColor switches the text to the
                // primary colour then.
                !complete && !scanned -> ColorStateList.valueOf(primaryColor)
                !complete && scanned -> ColorStateList.valueOf(secondaryColor)
                else -> ContextCompat.getColorStateList(context, R.color.white)
            }
        }

        @Bindable
        fun getScanSignButtonTextColor() : Int {
            return if(complete) primaryColor else textColor
        }

        @Bindable
        fun getCannotDeliverButtonTextColor() : Int {
            // This is the inverse of the scan button: white text once complete, primary colour
            // before that.
            return if(complete) ContextCompat.getColor(context, R.color.white) else primaryColor
        }

        @Bindable
        fun getCompleteTickVisible(): Boolean{
            return complete
        }

        fun scanSignClick(){
            listener.onScanSignClick(contactIndex)
        }

        fun callContactClick(){
            listener.onTelClick(contact.telephone)
        }

        fun cannotCompleteClick(){
            listener.onCannotCompleteClick(contactIndex)
        }

        /**
         * Passes the whole contact object rather than its index, unlike the other click handlers.
         */
        fun parceDialogClick(){
            listener.onParcelDialogClick(contact)
        }

    }

}
