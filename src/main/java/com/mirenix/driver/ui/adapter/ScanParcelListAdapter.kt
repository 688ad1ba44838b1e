package com.mirenix.driver.ui.adapter

import android.os.Handler
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.data.model.LocalPicup
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.ui.model.ParcelRecyclerItem
import com.mirenix.driver.ui.viewholder.ScanParcelViewHolder
import com.mirenix.driver.utils.LocalPicupUtils

/**
 * Lists the parcels to scan. For contractors with more than one parcel, row 0 is a "mark all" row,
 * so adapter position equals parcel index plus one.
 */
class ScanParcelListAdapter(private val listener: BarcodeParcelsScanListener,
                            private val localPicupService: LocalPicupService,
                            private val isBulk: Boolean,
                            private val isDelivery: Boolean,
                            private val actingAsContractor: Boolean,
                            private val primaryColor: Int) : RecyclerView.Adapter<ScanParcelViewHolder>(), BindableAdapter<Any> {

    var parcels: List<Parcel> = listOf()
    var selectedParcel: Parcel? = null
    var parcelsMarkedForFail = mutableListOf<String>()
    var allParcelsMarkedForFail: Boolean = false
    var currentParcelType: Parcel.ParcelType = Parcel.ParcelType.DEFAULT

    interface BarcodeParcelsScanListener {
        fun parcelSelected(parcelRef: String)
        fun cannotScan(parcelRef: String)
        fun overrideOrFail(parcelRef: String)
        fun onParcelMarkedForFail(listHasItems: Boolean)
        fun scrollToOverriding(position: Int)
    }

    override fun setData(data: Any) {
        setData(data as List<Parcel>)
    }

    fun getLocalPicup(): LocalPicup {
        return localPicupService.localPicup
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanParcelViewHolder {
        return ScanParcelViewHolder.createViewHolder(parent, isBulk, isDelivery, listener, primaryColor)
    }

    /**
     * Contractors get an extra "mark all" row at the top when there is more than 1 parcel
     */
    override fun getItemCount(): Int {
        // Example: 3 parcels as contractor gives 4 rows. 1 parcel gives 1 row, since mark all
        // needs at least 2.
        return parcels.size + if (parcels.size > 1 && actingAsContractor) 1 else 0
    }

    override fun onBindViewHolder(holder: ScanParcelViewHolder, position: Int) {
        var scanPosition = position

        /**
         * For contractors with more than 1 parcel the first row is used to "mark all for fail"
         */
        if (parcels.size > 1 && actingAsContractor) {
            if (scanPosition == 0) {
                holder.bind(
                        ParcelRecyclerItem(reference = "Mark All For Failure", pos = scanPosition, smallParcelList = false, failed = false, selected = false, overriding = false, type = Parcel.ParcelType.DEFAULT, scanned = true),
                        actingAsContractor,
                        isChecked = allParcelsMarkedForFail,
                        markForFailureCallback = { checked, ignoreS -> markAllParcelsForFail(checked, ignoreS) }
                )
                return
            }
            // Shift past the mark-all row so adapter position 1 reads parcels[0].
            scanPosition--
        }

        val parcel = parcels[scanPosition]

        // Is the parcel scanned/not scanned or failed before scanning
        val isParcelFailed = LocalPicupUtils.isParcelFailed(getLocalPicup().parcelsScanInfo, parcel)
        // A failed parcel always shows as not scanned. Bulk collection reads
        // bulkCollectedParcelIds instead of a scan status.
        var isScanned = if (isParcelFailed) false else {
            if (isBulk && !isDelivery) {
                LocalPicupUtils.isParcelBulkCollected(getLocalPicup().getBulkCollectedParcelIds(), parcel)
            } else {
                LocalPicupUtils.isParcelScanned(getLocalPicup().parcelsScanInfo, parcel, if (isDelivery) Parcel.ParcelScanStatus.DELIVERY_SCANNED else Parcel.ParcelScanStatus.COLLECTION_SCANNED)
            }
        }

        val isFailed = LocalPicupUtils.isParcelFailed(getLocalPicup().parcelsScanInfo, parcel)

        // Marks are matched by reference number, not by parcelId.
        val isMarkedForFail = parcelsMarkedForFail.firstOrNull { it == parcel.reference_number } != null

        val isParcelSelected = parcel.parcelId == selectedParcel?.parcelId

        val isOverriding = LocalPicupUtils.isParcelOverriding(parcel, getLocalPicup().parcelsScanInfo)

        // A type set through updateParcelType overrides the per-position type on every row.
        val parcelType = if (currentParcelType != Parcel.ParcelType.DEFAULT) currentParcelType else LocalPicupUtils.getParcelTypeForPosition(scanPosition, parcels)

        // position is the adapter position, mark-all row included, not scanPosition.
        // reference_number must be non-null here.
        holder.bind(
                ParcelRecyclerItem(reference = parcel.reference_number!!, pos = position, smallParcelList = parcels.size <= 1, failed = isFailed, selected = isParcelSelected, overriding = isOverriding, type = parcelType, scanned = isScanned),
                actingAsContractor,
                isChecked = isMarkedForFail,
                markForFailureCallback = { checked, orderRef -> markParcelForFail(checked, orderRef) }
        )
    }

    fun updateParcel(parcel: Parcel?) {
        selectedParcel = parcel
        notifyDataSetChanged()
    }

    fun updateParcelType(parcelType: Parcel.ParcelType) {
        currentParcelType = parcelType
        notifyDataSetChanged()
    }

    fun setData(data: List<Parcel>) {
        parcels = data
        // New data drops all per-parcel marks and tells the listener nothing is marked.
        parcelsMarkedForFail = mutableListOf()

        listener.onParcelMarkedForFail(false)

        notifyDataSetChanged()

        // if this is a single option, just select it
        if (parcels.size == 1) updateParcel(parcels[0])

        // if any of the parcels is already overriding the sort, scroll to it
        for (i in parcels.indices) {
            // Called once per overriding parcel in list order. i is the parcel index, not counting
            // the mark-all row.
            if (LocalPicupUtils.isParcelOverriding(parcels[i], getLocalPicup().parcelsScanInfo)) {
                listener.scrollToOverriding(i)
            }
        }
    }

    private fun markParcelForFail(checked: Boolean, parcelRef: String) {
        // Unchecking any one parcel clears the mark-all state. Checking one never sets it.
        if (allParcelsMarkedForFail && !checked) {
            allParcelsMarkedForFail = false
        }

        // We need to keep the list of selected as a parcel can be selected and then deselected
        // so if the parcel already exists, delete it. Selected parcelRef will get added back
        parcelsMarkedForFail.remove(parcelRef)

        // Removing before adding keeps each reference in the list at most once.
        if (checked) {
            parcelsMarkedForFail.add(parcelRef)
        }

        listener.onParcelMarkedForFail(parcelsMarkedForFail.size > 0)

        // Refresh the list on a later pass of the message loop
        Handler().post {
            // This runs from a row's listener, possibly while RecyclerView is still binding, where
            // an immediate notifyDataSetChanged is not allowed.
            notifyDataSetChanged()
        }
    }

    // The string argument is ignored here
    private fun markAllParcelsForFail(checked: Boolean, ignoreS: String) {
        allParcelsMarkedForFail = checked

        parcels.forEach { parcel ->
            parcelsMarkedForFail.remove(parcel.reference_number!!)

            if (checked) {
                // We need to check all items in the list to see if they can/cant be failed
                // And then mark the parcel for fail
                val scanInfo = getLocalPicup().parcelsScanInfo.firstOrNull { sp -> sp.parcelId == parcel.parcelId } ?: return@forEach
                val scannedParcelStatus = scanInfo.parcelStatus

                // For delivery, only fail parcels that have not been delivery scanned
                if (isDelivery) {
                    if (scannedParcelStatus != Parcel.ParcelScanStatus.DELIVERY_SCANNED) markParcelForFail(true, parcel.reference_number!!)
                    return@forEach
                }

                // For collection, only parcels not yet collection scanned are marked.
                if (scannedParcelStatus != Parcel.ParcelScanStatus.COLLECTION_SCANNED) markParcelForFail(true, parcel.reference_number!!)
            }

        }

        // Reports the final state after every per-parcel update above.
        listener.onParcelMarkedForFail(parcelsMarkedForFail.size > 0)

        // Refresh the list on a later pass of the message loop
        Handler().post {
            notifyDataSetChanged()
        }
    }

}
