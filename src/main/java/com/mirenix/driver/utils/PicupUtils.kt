/*
 * Reads and classifies the state of a pickup-and-delivery job (Picup) and its waypoints, contacts
 * and parcels. It also persists a LocalPicup through a Stash, decodes route polylines and shows an
 * odometer-reading dialog. Waypoint index 0 is treated as the collection stop and every other
 * index as a delivery stop, and that split decides which parcel fields (collectFrom… or
 * deliverTo…) and which counts each check reads. Contact completion is built from findParcels plus
 * the tracking-number and delivered-or-failed checks. Functions accept nullable Picups and return
 * false, 0 or null when the job or a list is absent, but indexes into a present list must be in
 * range.
 */
package com.mirenix.driver.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Contact
import com.mirenix.driver.data.model.LocalPicup
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.data.model.Picup
import com.mirenix.driver.data.model.Waypoint
import io.chthonic.stash.Stash

object PicupUtils {

    const val KEY_WAYPOINT_INDEX = "key_waypoint_index"
    const val KEY_CONTACT_INDEX  = "key_contact_index"

    const val PERSIST_KEY_LOCAL_PICUP = "local_picup"

    /**
     * Built on first use and then reused for every save and load under PERSIST_KEY_LOCAL_PICUP.
     */
    private val localPicupSerializer by lazy { MoshiKotlinObjectSerializer<LocalPicup>(LocalPicup::class.java) }

    fun setPersistedLocalPicup(stash: Stash, localPicup: LocalPicup) {
        stash.storage.putObject(PERSIST_KEY_LOCAL_PICUP, localPicup, localPicupSerializer)
    }

    /**
     * A fresh LocalPicup is passed as the fallback, so callers get a default object rather than
     * null when nothing has been saved; the cast expects the stored object to be a LocalPicup.
     */
    fun getPersistedLocalPicup(stash: Stash): LocalPicup {
        val defaultLocalPicup = LocalPicup()
        return stash.getObject(PERSIST_KEY_LOCAL_PICUP, defaultLocalPicup, localPicupSerializer) as LocalPicup
    }

    /**
     * Returns collection_count for waypoint 0 and delivery_count for any other index, or 0 when
     * the Picup or its waypoint list is null; when the list exists, waypointIndex must lie within
     * it.
     */
    fun getWaypointParcelCount(picup: Picup?, waypointIndex: Int): Int
    {
        val waypoint = picup?.waypoints?.get(waypointIndex)

        if (waypoint != null){
            return if (isCollectionWaypoint(waypointIndex)) waypoint.collection_count
            else waypoint.delivery_count
        }

        return 0
    }

    fun isWaypointArrived(picup: Picup?, waypointIndex: Int): Boolean
    {
        // Only the one waypoint the driver is currently at counts as arrived; a null Picup or a
        // null arrived index gives false.
        if (picup?.arrived_at_waypoint_index != null) return picup.arrived_at_waypoint_index == waypointIndex
        else return false
    }

    fun isWaypointDone(waypoint: Waypoint?): Boolean
    {
        if (waypoint != null) return waypoint.isDone()
        else return false
    }

    fun isWaypointFailed(picup: Picup?, waypointIndex: Int): Boolean
    {
        val waypoint = picup?.waypoints?.get(waypointIndex)
        if (waypoint != null) return waypoint.isFail()
        else return false
    }

    fun isWaypointSkipped(picup: Picup?, waypointIndex: Int): Boolean
    {
        val waypoint = picup?.waypoints?.get(waypointIndex)
        if (waypoint != null) return waypoint.isSkipped()
        else return false
    }

    fun getWaypoints(picup: Picup?): List<Waypoint>?
    {
        return picup?.waypoints
    }

    fun getWaypoint(picup: Picup?, waypointIndex: Int): Waypoint?
    {
        return getWaypoints(picup)?.get(waypointIndex)
    }

    fun getWaypointContacts(picup: Picup?, waypointIndex: Int): List<Contact>?
    {
        return getWaypoint(picup, waypointIndex)?.contacts
    }

    fun getWaypointContact(picup: Picup?, waypointIndex: Int, contactIndex: Int): Contact?
    {
        return getWaypointContacts(picup, waypointIndex)?.get(contactIndex)
    }

    /**
     * Keeps parcels whose reference_number is in parcelRefs and whose collection side (waypoint 0)
     * or delivery side (other waypoints) points at this waypoint and contact. For example, at
     * waypoint 2 and contact 1, a parcel with deliverToWaypointIndex 2 and deliverToContactIndex 1
     * is kept only if its reference is listed, and its collect fields are ignored. Input order is
     * preserved, and duplicate refs change nothing.
     */
    fun findParcels(waypointIndex: Int, contactIndex: Int, parcels: List<Parcel>, parcelRefs: List<String>): List<Parcel> {

        // A set gives one lookup per parcel instead of scanning the ref list each time.
        val parcelNumSet = HashSet(parcelRefs)
        val isCollect = isCollectionWaypoint(waypointIndex)
        val filteredParcels = mutableListOf<Parcel>()

        parcels.forEach { parcel ->

            val matchFound: Boolean = if (isCollect) {
                parcel.collectFromWaypointIndex == waypointIndex && parcel.collectFromContactIndex == contactIndex
            }
            else {
                parcel.deliverToWaypointIndex == waypointIndex && parcel.deliverToContactIndex == contactIndex
            }

            if (parcelNumSet.contains(parcel.reference_number) && matchFound) {
                filteredParcels += parcel
            }
        }

        return filteredParcels
    }

    /**
     * A contact is finished when two checks hold. At the collection waypoint, every matching
     * parcel needs a tracking number; for bulk jobs, the counted outcomes must instead cover all
     * parcels. At a delivery waypoint, every matching parcel must be delivered or failed. Each
     * check passes automatically on the waypoint type it does not apply to.
     */
    fun isWaypointContactCompleted(waypointIndex: Int, contactIndex: Int, contact: Contact, isBulk: Boolean?, parcels: List<Parcel>): Boolean {

        // A failed or skipped contact counts as completed.
        if (contact.isFailed || contact.isSkipped) return true

        val collectionParcelNums = contact.collection_parcels
        val deliveryParcelNums = contact.delivery_parcels

        var isAllAssignedTrackingNumbers = false

        var isAllDeliveredOrFailed = false

        val bulk = isBulk == true



        if (PicupUtils.isCollectionWaypoint(waypointIndex)) {

            // Check if all parcels at this waypoint have tracking numbers assigned.

            if (!bulk) {

                val collectParcels = findParcels(waypointIndex, contactIndex, parcels, collectionParcelNums)

                isAllAssignedTrackingNumbers = isAllAssignedTrackingNumbers(collectParcels)
            }
            else {

                // Bulk jobs compare counts: 5 collection parcels with 3 collected and 2 failed
                // gives 5 == 5, so true. parcels_overview must be non-null here, or the !! throws.
                isAllAssignedTrackingNumbers = contact.collection_parcels.size ==
                        (contact.parcels_overview!!.parcels_collected + contact.parcels_overview!!.parcels_failed_collection)
            }
        }
        else {

            isAllAssignedTrackingNumbers = true
        }


        if (PicupUtils.isCollectionWaypoint(waypointIndex)) {

            isAllDeliveredOrFailed = true
        }
        else {

            // Check all individual parcels to determine if they've all been delivered or failed.

            val deliveryContactParcels = findParcels(waypointIndex, contactIndex, parcels, deliveryParcelNums)

            isAllDeliveredOrFailed = isAllDeliveredOrFailed(deliveryContactParcels)
        }

        // An empty parcel match also passes, since none() over an empty list is true.
        return isAllAssignedTrackingNumbers && isAllDeliveredOrFailed
    }

    fun isAllAssignedTrackingNumbers(parcels: List<Parcel>): Boolean {
        return parcels.none { it.tracking_number == null }
    }

    fun isAllDeliveredOrFailed(parcels: List<Parcel>): Boolean {
        // A parcel is settled if either timestamp is set; only parcels with both null make this
        // false.
        return parcels.none { it.when_delivered == null && it.when_failed_to_deliver == null }
    }

    /**
     * Takes the larger of the arrived and next indexes, with -1 for null: arrived null and next 2
     * gives 2, arrived 1 and next 2 gives 2, and both null gives -1.
     */
    fun getCurrentWaypointIndex(picup: Picup): Int {

        val arrivedAt = picup.arrived_at_waypoint_index ?: -1
        val nextWp = picup.next_waypoint_index ?: -1

        return Math.max(arrivedAt, nextWp)
    }

    /**
     * A leg can hold several encoded strings; they are decoded in order and joined into one point
     * list. An out-of-range legIndex gives an empty list.
     */
    fun getPolylinePoints(polylines : List<List<String>>, legIndex : Int) : List<LatLng>
    {
        val list = mutableListOf<LatLng>()

        if ((legIndex >= 0) && (legIndex < polylines.size)) {

            polylines[legIndex].forEach { encoded ->

                list.addAll(GoogleMapsUtils.decodePolyline(encoded))
            }
        }

        return list
    }

    /**
     * Every collection-versus-delivery branch in this object relies on this single rule.
     */
    fun isCollectionWaypoint(index: Int): Boolean
    {
        return index == 0
    }

    /**
     * Matches the same waypoint and contact fields as findParcels but without filtering by
     * reference, so it returns every parcel tied to this contact at this stop.
     */
    fun getTotalParcelsForContact(waypointIndex: Int, contactIndex: Int, parcels: List<Parcel>): List<Parcel>
    {
        val listToReturn = mutableListOf<Parcel>()

        parcels.forEach {

            if (isCollectionWaypoint(waypointIndex)){

                if ((it.collectFromContactIndex == contactIndex) && (it.collectFromWaypointIndex == waypointIndex)){
                    listToReturn.add(it)
                }
            }
            else {

                if ((it.deliverToContactIndex == contactIndex) && (it.deliverToWaypointIndex == waypointIndex)){
                    listToReturn.add(it)
                }
            }
        }

        return listToReturn
    }

    /**
     * Example: reference R1 collected at waypoint 0 contact 1 and delivered at waypoint 2 contact
     * 0 gives R1_cw0_cc1_dw2_dc0, so one reference on different routes yields distinct ids.
     */
    fun genParcelId(parcel: Parcel) : String
    {
        return parcel.reference_number +
                "_cw${parcel.collectFromWaypointIndex}_cc${parcel.collectFromContactIndex}" +
                "_dw${parcel.deliverToWaypointIndex}_dc${parcel.deliverToContactIndex}"
    }

    /**
     * Only the first parcel with that reference is used; the result is null if none matches or its
     * parcelId is null.
     */
    fun getParcelIdFromRef(parcels: List<Parcel>, parcelRef: String): String?
    {
        return parcels.firstOrNull { it.reference_number == parcelRef }?.parcelId
    }

    /**
     * With a non-null Picup, the waypoints and contacts lists must be non-null and both indexes in
     * range.
     */
    fun contactRequiresPhoto(picupState: Picup?, waypointIndex: Int, contactIndex: Int): Boolean
    {
        if (picupState == null) return false
        else {
            return picupState
                .waypoints!![waypointIndex]
                .contacts!![contactIndex]
                .photo_on_sign_required
        }
    }

    /**
     * A null Picup or null waypoint list returns false through the elvis branch, while an empty
     * list returns true because the loop never runs.
     */
    fun isAllWaypointsComplete(picup: Picup?): Boolean {
        getWaypoints(picup)?.forEach {
            if (!isWaypointDone(it)) {
                return false
            }
        } ?: return false
        return true
    }

    /**
     * Blank input reports a message through showMessage and keeps the non-cancelable dialog open;
     * otherwise the text goes to success and the dialog closes.
     */
    fun openOdoReadingDialog(context: Context, primaryColor: Int, showMessage: (String) -> Unit, success: (String) -> Unit)
    {
        val customView = LayoutInflater.from(context).inflate(R.layout.dialog_odo_reading, null)

        customView.findViewById<TextView>(R.id.odo_label).background = ColorDrawable(primaryColor)

        val editText = customView.findViewById<View>(R.id.odo_reading) as EditText

        val dialog = AlertDialog.Builder(context)
                .setView(customView)
                .setCancelable(false)
                .setPositiveButton("Save Reading") { _, _ -> }
                .setNegativeButton(null, null)
                .create()

        // getButton returns the positive button only after show(), so the listener replacement
        // below must follow this call.
        dialog.show()

        // Replaces the default listener so the dialog stays open on blank input.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {

            val text = editText.text.toString()

            if (text.isBlank()) showMessage.invoke("You must enter an ODO reading to continue")
            else {
                success.invoke(text)
                dialog.dismiss()
            }
        }
    }

}
