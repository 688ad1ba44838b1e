/*
 * Shows the driver's progress towards one waypoint: a map with the route, a car marker that
 * follows location updates, a bottom sheet holding the waypoint's contacts, an Intercom unread
 * badge in the toolbar, and dialogs for odometer readings and failures. onCreateView inflates the
 * binding, sizes the map, sets the header, calls viewModel.init with the waypoint index and adds
 * the contacts fragment; the map callback then draws the route. setupListeners links service
 * streams and view-model subjects to redraws, sheet changes and dialogs. Every picup update
 * redraws the map and expands the sheet once the waypoint is arrived, or collapses it otherwise.
 * The MapView and the Intercom listener are driven by the fragment's lifecycle methods.
 */
package com.mirenix.driver.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.PicupODOReadingBody
import com.mirenix.driver.data.model.PicupFailureRequest
import com.mirenix.driver.databinding.FragmentWaypointProgressBinding
import com.mirenix.driver.ui.activity.WaypointProgressMVVMActivity
import com.mirenix.driver.ui.viewModel.WaypointProgressViewModel
import com.mirenix.driver.utils.FailureReasonUtils
import com.mirenix.driver.utils.GoogleMapsUtils
import com.mirenix.driver.utils.LocationUtils
import com.mirenix.driver.utils.PicupUtils
import com.mirenix.driver.utils.UIUtils
import com.mirenix.driver.utils.ViewUtils
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kodein.di.generic.instance

class WaypointProgressFragment : BaseMVVMFragment<WaypointProgressViewModel, WaypointProgressMVVMActivity>(),
        UnreadConversationCountListener, FailureReasonUtils.FailureReasonDialogListener {

    companion object {
        val TAG by lazy { WaypointProgressFragment::class.java.simpleName }

        /**
         * The index is stored under "key_waypoint_index", the same key onCreateView reads with a
         * default of -1.
         */
        fun newInstance(waypointIndex: Int): WaypointProgressFragment {
            val b = Bundle().apply {
                putInt("key_waypoint_index", waypointIndex)
            }
            return WaypointProgressFragment().apply {
                arguments = b
            }
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! and sheetBehavior
     * access depends on that window.
     */
    var binding: FragmentWaypointProgressBinding? = null

    /**
     * Set in the getMapAsync callback and cleared in onDestroyView; map calls use ?. so any update
     * before the map is ready draws nothing.
     */
    var googleMap: GoogleMap? = null
    /**
     * Held only between onResume and onPause; onPause uses !! and so relies on onResume having run
     * first.
     */
    private var intercomClient: Intercom? = null
    /**
     * Each access must come after onCreateView sets binding, or the !! throws; each access reads
     * the behavior of the current sheet.
     */
    val sheetBehavior : BottomSheetBehavior<NestedScrollView>
        get() = BottomSheetBehavior.from(binding!!.bottomsheet)
    var polylineColor: Int? = null
    /**
     * Only one car marker is kept; updateCarMarker removes the previous one before adding a new
     * one.
     */
    var marker: Marker? = null
    /**
     * Found in onCreateOptionsMenu; until then setBadgeVisibility has nothing to update.
     */
    private var unreadCountDot: TextView? = null

    override val viewModel by instance<WaypointProgressViewModel>()
    /**
     * True only in STATE_EXPANDED, so dragging, settling or collapsed states all give false.
     */
    val areContactsExpanded: Boolean
            get() = sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    override fun onCountUpdate(unreadMessageCount: Int) {
        setBadgeVisibility(unreadMessageCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the messenger icon and badge
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_waypoint_progress, container, false)
        binding!!.viewModel = viewModel
        // The MapView needs its lifecycle forwarded by hand: onCreate here, then onResume,
        // onPause, onLowMemory and onDestroy in the matching fragment methods.
        binding!!.mapProgressView.onCreate(savedInstanceState)
        binding!!.mapProgressView.getMapAsync {
            googleMap = it
            updateMap()
            // Padding (left, top, right, bottom, in px) is set after the first updateMap, so it
            // affects only later camera moves and the map's controls.
            it.setPadding(40, 60, 40, 80)
        }
        val params = binding!!.mapProgressView.layoutParams
        val screenHeightInPx = ViewUtils.getScreenHeightInPx(binding!!.root)
        // Map height is screen height minus 260dp; for example, a 2000px screen at density 3 gives
        // 2000 - 780 = 1220px. updateMap later reads this height to fit the route.
        params.height = screenHeightInPx - ViewUtils.dpToPx(binding!!.root, 260)
        binding!!.mapProgressView.layoutParams = params

        // arguments!! throws if the fragment was not built through newInstance; a missing key
        // gives -1.
        val waypointIndex = arguments!!.getInt("key_waypoint_index", -1)
        baseActivity?.let {
            // A collection waypoint gets the plain collection label; any other index is formatted
            // into the delivery label.
            val headerText = if (PicupUtils.isCollectionWaypoint(waypointIndex)) {
                resources.getString(R.string.collection_label)
            } else {
                resources.getString(R.string.delivery_label, waypointIndex)
            }
            it.setHeader(headerText)
        }

        // Must run before any method that reads viewModel.waypointIndex!! or viewModel.waypoint,
        // including updateMap from the map callback.
        viewModel.init(waypointIndex)

        // Setup bottom sheet
        childFragmentManager
                .beginTransaction()
                .replace(R.id.bottomsheet_container, WaypointContactsFragment.createInstance(waypointIndex), WaypointContactsFragment.TAG)
                .commit()

        // The contacts fragment is committed asynchronously, so it may not be attached yet when
        // the view is returned.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapProgressView.onResume()

        // A fresh client is fetched on each resume and its listener is removed again in onPause,
        // so callbacks only arrive while the fragment is resumed.
        intercomClient = Intercom.client()
        // Listen for changes in the unread message count
        intercomClient!!.addUnreadConversationCountListener(this)
        baseActivity?.let {
            // Back is shown only while the waypoint is not yet arrived.
            it.showHideBack (!PicupUtils.isWaypointArrived(viewModel.picup, viewModel.waypointIndex!!))
        }
    }

    override fun onPause() {
        binding!!.mapProgressView.onPause()
        // Removing the listener here stops onCountUpdate from reaching a paused fragment; onResume
        // registers it again.
        intercomClient!!.removeUnreadConversationCountListener(this)
        intercomClient = null
        super.onPause()
    }

    override fun onLowMemory() {
        binding!!.mapProgressView.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is cleared before the MapView is destroyed; nulling googleMap and binding
        // afterwards turns later ?. map calls into no-ops.
        googleMap?.clear()
        binding!!.mapProgressView.onDestroy()
        googleMap = null
        binding = null
        super.onDestroyView()
    }

    override fun setupListeners() {
        // Move the car marker on location updates
        rxSubs.add(viewModel.locationService.getCoordsChangeObserver()
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe {
                       // Each location emission replaces the car marker without moving the camera.
                       updateCarMarker(it.asLatLng())
                   })

        rxSubs.add(viewModel.picupService.picupChangeObserver
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe {
                       // Emissions with a null payload are ignored, so the current picup and map
                       // stay as they are.
                       if (it.wrapped != null) {
                           viewModel.picup = it.wrapped
                           // Before arrival the contacts sheet is collapsed and the map gets the
                           // space; once arrived the sheet expands.
                           if (!PicupUtils.isWaypointArrived(viewModel.picup, viewModel.waypointIndex!!)) {
                               collapseContacts()
                           } else {
                               expandContacts()
                           }
                           updateMap()
                       }
                   })

        rxSubs.add(viewModel.driverService.driverChangeObserver
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe {
                       // The driver value is forwarded as received, including null.
                       viewModel.setDriver(it.wrapped)
                   })

        rxSubs.add(viewModel.openOdoReadingDialogPublishSubject.subscribe {
            context?.let {
                // The dialog gets the brand's primary colour, with showMessage for feedback and
                // sendODOReading for the entered value.
                PicupUtils.openOdoReadingDialog(it, viewModel.brandingService.getPrimaryColor(), this::showMessage, this::sendODOReading)
            }
        })

        rxSubs.add(viewModel.openFailDialogPublishSubject.subscribe {
            openFailDialog()
        })

        rxSubs.add(viewModel.peekContainerClickPublishSubject.subscribe {
            // Works as a toggle between collapsed and expanded; a click while the sheet is
            // dragging or settling does nothing.
            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                expandContacts()
            } else if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseContacts()
            }
        })

        rxSubs.add(viewModel.onNavClickPublishSubject.subscribe {
            baseActivity?.let {
                // gotoNavigationApp returns false when no app can take the coordinates, and only
                // then is the message shown.
                val success = LocationUtils.gotoNavigationApp(viewModel.waypoint.getLatitude(), viewModel.waypoint.getLongitude(), it)
                if (!success) {
                    showMessage("No directions app available")
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_waypoint_progress_activity, menu)

        // Expects the first menu item to have an action view with the message icon and the unread
        // dot; safe calls leave anything missing untouched.
        val msg = menu.getItem(0)
        val actionView = msg?.actionView
        val msgIcon = actionView?.findViewById(R.id.message_icon) as ImageView?
        if (msgIcon != null) {
            ImageViewCompat.setImageTintList(msgIcon, ColorStateList.valueOf(viewModel.brandingService.getTextColor()))
        }
        msgIcon?.setOnClickListener {
            intercomClient?.displayMessenger()
        }
        unreadCountDot = msg?.actionView?.findViewById(R.id.icon_unread_message) as TextView?

        setBadgeVisibility(intercomClient?.unreadConversationCount ?: 0)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setBadgeVisibility(unreadCount: Int) {
        // Zero hides the dot with INVISIBLE, which keeps its layout space; the text is still set.
        unreadCountDot?.visibility = if (unreadCount == 0) View.INVISIBLE else View.VISIBLE
        unreadCountDot?.text = unreadCount.toString()
    }

    fun collapseContacts() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandContacts() {
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun updateCarMarker(currentLatLng: LatLng) {
        // The marker is centred on the position by the 0.5 anchor and always drawn at a fixed 210°
        // rotation.
        marker?.remove()
        // Add a new marker for the current car location.
        context?.let {
            marker = googleMap?.addMarker(MarkerOptions()
                    .position(currentLatLng)
                    .icon(UIUtils.getDriverMapMarkerIcon(it, PicupUtils.isCollectionWaypoint(viewModel.waypointIndex!!)))
                    .anchor(0.5f, 0.5f)
                    .rotation(210f))
        }
    }

    fun updateMap() {
        // Clearing removes the car marker as well, which is why it is added again further down.
        googleMap?.clear()

        val polylines = viewModel.picup?.polylines ?: listOf()
        // Polylines are looked up by waypointIndex - 1, so waypoint 3 uses polyline 2.
        var polylinePoints = PicupUtils.getPolylinePoints(polylines, viewModel.waypointIndex!! - 1)
        // With no generated route, a straight two-point line from the waypoint to the last known
        // position is drawn, but only if neither coordinate of the waypoint is 0.0.
        if (polylinePoints.isEmpty() && viewModel.waypoint.getLatitude() != 0.0 && viewModel.waypoint.getLongitude() != 0.0) {
            // No polylines for this waypoint have been generated, manually draw a line to this destination
            polylinePoints = listOf(LatLng(viewModel.waypoint.getLatitude(), viewModel.waypoint.getLongitude()),
                                    viewModel.locationService.getLastKnownLatLng())
        }
        // Reached when there is no route and the waypoint has a 0.0 latitude or longitude: the
        // camera centres on that point at zoom 16 with a dot marker, and no car marker or line is
        // drawn.
        if (polylinePoints.isEmpty()) {
            // Still nothing.
            // Seems waypoint doesn't have a lat & long set for some reaosn?
            val waypointLatLng = LatLng(viewModel.waypoint.getLatitude(), viewModel.waypoint.getLongitude())
            this.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(waypointLatLng,  16f))
            this.googleMap?.addMarker(MarkerOptions().icon(UIUtils.getBitmapDescriptorFromVector(R.drawable.ic_fiber_manual_record_blue_24dp, 20, 20, context!!))
                                     .position(waypointLatLng))
            return
        }

        // Added back after the clear above, at the last known position, not the latest stream
        // value.
        updateCarMarker(viewModel.locationService.getLastKnownLatLng())

        // Set map bounds to fit route
        val bounds = GoogleMapsUtils.getMapBounds(polylinePoints)
        val width = context!!.resources.displayMetrics.widthPixels
        // Uses the map view's computed height; if binding is already null, it falls back to the
        // full display height.
        val height = binding?.mapProgressView?.layoutParams?.height ?: context!!.resources.displayMetrics.heightPixels
        // Padding is 20% of the map view's height, e.g. 1140px gives 228px.
        val padding = (height * 0.20).toInt()

        // Move camera to bounds
        this.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
        // The route is drawn after the camera move, on top of the car marker added earlier.
        updatePolyline(polylinePoints)
    }

    private fun updatePolyline(path: List<LatLng>) {
        // Collection routes are green, delivery routes black
        polylineColor = if (PicupUtils.isCollectionWaypoint(viewModel.waypointIndex!!)) {
            ContextCompat.getColor(this@WaypointProgressFragment.context!!, R.color.picup_green)
        } else {
            ContextCompat.getColor(this@WaypointProgressFragment.context!!, R.color.black)
        }

        // The start cap is a black dot and the end cap a blue dot, so in the fallback line the
        // waypoint gets the black cap and the car position the blue one.
        googleMap?.run {
            addPolyline(
                    PolylineOptions()
                            .addAll(path)      // Add the waypoints
                            .width(6f)                          // Set width
                            .color(polylineColor!!)               // Set color
                            .startCap(CustomCap(UIUtils.getBitmapDescriptorFromVector(R.drawable.ic_fiber_manual_record_black_24dp, 20, 20, context!!), 20f))
                            .endCap(CustomCap(UIUtils.getBitmapDescriptorFromVector(R.drawable.ic_fiber_manual_record_blue_24dp, 20, 20, context!!), 20f))
                       )
        }
    }

    fun sendODOReading(odoReading: String) {
        // Both calls use picup!! and throw if no picup has arrived yet; the reading is always sent
        // with the COLLECTION type.
        viewModel.picupService.finalizeAtWaypoint(viewModel.picup?.picupId!!)
        viewModel.picupService.setOdoReading(viewModel.picup!!.picupId, PicupODOReadingBody.ReadingType.COLLECTION, odoReading)
        showLoading()
    }

    /**
     * This fragment is passed as the dialog listener, so a confirmed failure comes back through
     * submitFailure with this waypoint's reasons and actions.
     */
    fun openFailDialog() {
        baseActivity?.let {
            FailureReasonUtils.openPicupFailureDialog(it,
                                                      "failure-reason-waypoint",
                                                      viewModel.actingAsContractor,
                                                      this,
                                                      viewModel.failureReasonsService.failureReasons.waypointReasons,
                                                      viewModel.failureReasonsService.failureReasons.actionsList,
                                                      viewModel.waypointIndex!!)
        }
    }

    override fun submitFailure(failureRequest: PicupFailureRequest) {
        // The waiting index is stored on the service before the request is sent, and the loading
        // state is shown in between.
        viewModel.picupService.waypointIndexWaitingForFailure = viewModel.waypointIndex!!
        showLoading()
        viewModel.picupService.submitPicupFailure(failureRequest)
    }

    override val screenNameRes: Int get() {
        return R.string.num_contacts_label
    }
}
