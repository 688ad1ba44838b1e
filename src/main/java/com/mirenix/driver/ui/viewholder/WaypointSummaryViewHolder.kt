/*
 * Shows one waypoint as a RecyclerView card: a small map of the route that ignores touches, plus
 * data-bound text and buttons. The map loads asynchronously. bind stores the route and waypoint in
 * fields, and updateMap draws only once the map is ready and points have been stored, so whichever
 * of onMapReady or bind runs last does the drawing. The nested Data object turns the bind
 * arguments into bindable getters for the layout and passes button clicks to the caller's lambdas.
 * The adapter's owner calls clearMap and lowMemMap to pass lifecycle events on to the MapView.
 */
package com.mirenix.driver.ui.viewholder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Reason
import com.mirenix.driver.data.model.Waypoint
import com.mirenix.driver.databinding.ViewholderWaypointSummaryBinding
import com.mirenix.driver.ui.model.WaypointProgress
import com.mirenix.driver.ui.view.ListLineView
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.GoogleMapsUtils
import com.mirenix.driver.utils.PicupUtils
import com.mirenix.driver.utils.TextFormatUtils
import com.mirenix.driver.utils.UIUtils
import com.mirenix.driver.utils.ViewUtils

class WaypointSummaryViewHolder(private val binding: ViewholderWaypointSummaryBinding): RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    /**
     * Set only in onMapReady. Together with polylinePoints, it gates every draw in updateMap.
     */
    var mapIsReady: Boolean = false
    var googleMap: GoogleMap? = null
    /**
     * Null until the first bind, and the map stays invisible while it is null. An empty list is
     * allowed and falls back to a two-point line.
     */
    var polylinePoints: List<LatLng>? = null
    var waypointPosition: Int = -1
    var waypoint: Waypoint? = null
    /**
     * Start of the fallback line when polylinePoints is empty. It stays at 0,0 until bind sets it.
     */
    var currentLocation: LatLng = LatLng(0.0, 0.0)

    init {
        // The MapView's lifecycle is driven by hand, with no saved state, and it is resumed at
        // once so it renders inside a list row. getMapAsync later calls onMapReady on this holder.
        binding.mapView.onCreate(null)
        binding.mapView.onResume()
        binding.mapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mapIsReady = true
        // initialise map
        MapsInitializer.initialize(binding.root.context)
        this.googleMap = googleMap
        // Padding is in pixels and grows with the density bucket, with the largest margin at the
        // bottom (110, 145 or 190).
        if (ViewUtils.isLowDensityCheck(itemView))
            googleMap?.setPadding(20, 30, 20, 110)
        else if(ViewUtils.isMediumDensityCheck(itemView))
            googleMap?.setPadding(25, 40, 25, 145)
        else
            googleMap?.setPadding(30, 40, 30, 190)


        // Draws the route here when bind has already run before the map finished loading.
        updateMap()
    }

    fun bind(polylinePoints: List<LatLng>, waypoint: Waypoint, waypointPosition: Int, waypointProgress: WaypointProgress, itemCount:Int,
             isOnCollection: Boolean, actingAsContractor: Boolean, hasError: Boolean, currentLocation: LatLng,
             failureReasons: List<Reason>, startListener: (Int) -> Unit, contactListener: (String) -> Unit,
             primaryColor: Int, secondaryColor: Int, textColor: Int) {
        this.polylinePoints = polylinePoints
        this.waypointPosition = waypointPosition
        this.waypoint = waypoint
        this.currentLocation = currentLocation
        // The holder is recycled, so the previous row's line view must go or the line views would
        // stack.
        binding.linePointRoot.removeAllViews()
        val lineView = ListLineView(
            itemView.context, binding.linePointRoot,
            binding.cardView, PicupUtils.isCollectionWaypoint(waypointPosition), secondaryColor
        )
        lineView.updateLine(waypointPosition, false, hasError, itemCount, false)
        binding.linePointRoot.addView(lineView)
        // Runs after the fields are set. It does nothing if the map is not ready yet, and
        // onMapReady draws later.
        updateMap()
        // A new Data is built on every bind because its getters read fixed constructor values and
        // never notify changes.
        binding.data = Data(
            binding.root.context!!, waypointPosition, waypointProgress, waypoint, isOnCollection,
            actingAsContractor, hasError, failureReasons, startListener, contactListener, primaryColor,
            secondaryColor, textColor
        )
        // Applies the bindings now rather than on the next frame, so a recycled row doesn't
        // briefly show the previous waypoint.
        binding.executePendingBindings()

    }

    private fun updateMap() {
        if(mapIsReady && polylinePoints != null) {
            binding.mapView.visibility = View.VISIBLE
            binding.mapView.isClickable = false // Disable user touches
            googleMap?.uiSettings?.isMapToolbarEnabled = false
            googleMap?.uiSettings?.setAllGesturesEnabled(false)
            // Removes the previous row's polyline before this one is drawn.
            googleMap?.clear()
            // A missing latitude or longitude becomes 0.0.
            val latLng = LatLng(waypoint?.getLatitude() ?: 0.0, waypoint?.getLongitude() ?: 0.0)
            // If the route is empty, draws a straight line from currentLocation to the waypoint.
            val mapPoints = if(polylinePoints.isNullOrEmpty()) listOf(currentLocation, latLng) else polylinePoints!!
            val bounds = GoogleMapsUtils.getMapBounds(mapPoints)
            // Fits the camera to the stretched bounds with no pixel padding, so the map padding
            // set in onMapReady provides the margins.
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    amendBoundsByPercentage(bounds, 3.0), 0
                )
            )
            // The black dot cap marks the first point and the blue dot the last, each drawn from a
            // 40x40 bitmap with reference width 20.
            googleMap?.addPolyline(
                PolylineOptions()
                    .addAll(mapPoints)
                    .width(6f)
                    .color(getPolylineColor(waypointPosition))
                    .startCap(
                        CustomCap(
                            UIUtils.getBitmapDescriptorFromVector(
                                R.drawable.ic_fiber_manual_record_black_24dp,
                                40, 40, binding.root.context.applicationContext
                            ), 20f
                        )
                    )
                    .endCap(
                    CustomCap(
                            UIUtils.getBitmapDescriptorFromVector(
                                R.drawable.ic_fiber_manual_record_blue_24dp,
                                40, 40, binding.root.context.applicationContext
                            ), 20f
                        )
                    )
            )

            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        else{
            binding.mapView.visibility = View.INVISIBLE
        }
    }

    /**
     * Moves each corner toward the opposite corner by percentage/2 times the diagonal, then builds
     * bounds containing both moved points. With diagonal d and 3.0, each corner moves 1.5d and
     * ends 0.5d past the opposite corner. The result spans about 2d around the same centre.
     */
    private fun amendBoundsByPercentage(bounds: LatLngBounds, percentage: Double): LatLngBounds{
        val diagonalDistance = SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        val newDistance = diagonalDistance * percentage
        val heading = SphericalUtil.computeHeading(bounds.northeast, bounds.southwest)
        val newNortheast = SphericalUtil.computeOffset(bounds.northeast, newDistance / 2, heading)
        val secondHeading = SphericalUtil.computeHeading(bounds.southwest, bounds.northeast)
        val newSouthwest = SphericalUtil.computeOffset(bounds.southwest, newDistance / 2, secondHeading)
        return LatLngBounds.builder()
            .include(newNortheast)
            .include(newSouthwest)
            .build()
    }

    /**
     * Uses the same collection test as the line view: green for collection positions, black
     * otherwise.
     */
    private fun getPolylineColor(waypointPosition: Int): Int{
        return if(PicupUtils.isCollectionWaypoint(waypointPosition)){
            ContextCompat.getColor(itemView.context, R.color.picup_green)
        }
        else{
            ContextCompat.getColor(itemView.context, R.color.black)
        }
    }

    /**
     * Clearing and setting MAP_TYPE_NONE empties a row that goes off screen. With kill, the
     * MapView is destroyed and the map reference dropped, so later calls through googleMap do
     * nothing.
     */
    fun clearMap(kill: Boolean) {
        googleMap?.clear()
        googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
        if(kill) {
            binding.mapView.onDestroy()
            googleMap = null
        }
    }

    /**
     * Passes a low-memory signal from the owner on to the MapView.
     */
    fun lowMemMap(){
        binding.mapView.onLowMemory()
    }

    class Data(private val context: Context, private val waypointPosition: Int, private val waypointProgress: WaypointProgress,
               private val waypoint: Waypoint, private val isOnCollection: Boolean, private val actingAsContractor: Boolean,
               private val hasError: Boolean, private val failureReasons: List<Reason>,
               private val startListener: (Int) -> Unit, private val contactListener: (String) -> Unit,
               private val primaryColor: Int, private val secondaryColor: Int, private val textColor: Int): BaseObservable(){

        @Bindable
        fun getAllTextColor(): Int{
            return textColor
        }

        @Bindable
        fun getContactBackground(): Drawable{
            return ColorDrawable(primaryColor)
        }

        @Bindable
        fun getStartButtonVisible(): Boolean{
            // Visible for the active waypoint, or for any waypoint when acting as contractor.
            return waypointProgress.active || actingAsContractor
        }

        @Bindable
        fun getStartButtonText(): String{
            return if(waypointProgress.active)
                context.getString(R.string.start)
            else
                context.getString(R.string.do_instead)
        }

        /**
         * Enabled when active, or when not on collection.
         */
        @Bindable
        fun getStartButtonEnabled(): Boolean{
            // If the current waypoint is still active, then always enable the start button
            // If not and we are still on collection, then we want to disable the start button.
            return waypointProgress.active || !isOnCollection
        }

        /**
         * Mirrors getStartButtonEnabled: primary colour when enabled, dark gray when active is
         * false and isOnCollection is true.
         */
        @Bindable
        fun getStartButtonBackground(): Drawable?{
            return if(waypointProgress.active)
                ColorDrawable(primaryColor)
            else if(!isOnCollection)
                ColorDrawable(primaryColor)
            else
                ContextCompat.getDrawable(context, R.color.dark_gray)
        }

        @Bindable
        fun getContactPersonsText(): String{
            // Both contacts and every contact name are force-unwrapped, so a null throws here. Two
            // contacts A and B give "A | B".
            return waypoint.contacts!!.joinToString (separator = " | " ) { it.name!! }
        }

        @Bindable
        fun getAddressText(): String?{
            // A missing building address is passed on as an empty string.
            return TextFormatUtils.formatAddress(waypointProgress.waypoint.getBuildingAddress() ?: "", waypointProgress.waypoint.getHasBuilding())
        }

        @Bindable
        fun getAddressTextBackgroundColor(): Int{
             // Collection rows use the secondary colour at full opacity, and other rows use
             // charcoal at 0.8 alpha.
             return if(PicupUtils.isCollectionWaypoint(waypointPosition))
                secondaryColor
            else ContextCompat.getColor(context, R.color.charcoal)
        }

        @Bindable
        fun getAddressTextAlpha(): Float{
            return if(PicupUtils.isCollectionWaypoint(waypointPosition)) 1f else 0.8f
        }

        @Bindable
        fun getParcelCountText(): String{
            return context.resources.getString(R.string.num_parcels_label,
                waypointProgress.waypoint.getTotalParcels().toString()
            )
        }

        @Bindable
        fun getDeliveryTypeText(): String{
            // Position 0 gets the collection label. Any other position is formatted into the
            // delivery label, for example position 2 for the second delivery.
            return if(waypointPosition == 0){
                context.resources.getString(R.string.collection_label)
            }
            else{
                context.resources.getString(R.string.delivery_label, waypointPosition)
            }
        }

        @Bindable
        fun getTripTimeText(): String{
            // At position 0, distance and duration show only when distance is above zero.
            // Otherwise a single space is returned.
            return if(waypointPosition == 0){
                if(waypoint.distance != null && waypoint.distance!! > 0)
                    TextFormatUtils.getDistanceDurationString(waypoint)
                else
                    " "
            }
            else{
                TextFormatUtils.getDistanceDurationString(waypoint)
            }
        }

        @Bindable
        fun getFailureText(): String{
            // The Elvis operator applies to the whole if-expression. Admin text comes first, then
            // the failure-reason title, and the fixed message is used only when the chosen branch
            // yields null.
            return if(waypointProgress.waitingOnAdminText != null){
                waypointProgress.waitingOnAdminText
            }
            else{
                FailureReasonUtils.getFailureReasonTitle(failureReasons, waypointProgress.waypoint.failure_reason_key)
            } ?: "Contact/s have been skipped"
        }

        @Bindable
        fun getFailureIsVisible(): Boolean{
            return hasError
        }

        /**
         * Hands this row's position back to the adapter's start handler.
         */
        fun onStartClick(){
            startListener(waypointPosition)
        }

        fun onContactClick(){
            // Calls the listener only when there is more than one contact, with "A | B" passed as
            // "A" and "B" on separate lines. A single contact does nothing.
            if(getContactPersonsText().contains("|")) contactListener(getContactPersonsText().replace("| ", "\n"))
        }


    }

    companion object{
        fun createViewHolder(parentView: ViewGroup): WaypointSummaryViewHolder{
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val br =  DataBindingUtil.inflate<ViewholderWaypointSummaryBinding>(
                LayoutInflater.from(parentView.context),
                R.layout.viewholder_waypoint_summary, parentView, false)
            return WaypointSummaryViewHolder(br)
        }
    }
}
