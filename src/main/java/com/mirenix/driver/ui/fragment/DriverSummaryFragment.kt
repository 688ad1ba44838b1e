/*
 * Runs the driver dashboard screen. It inflates a data-bound layout and hosts a MapView, passing
 * the fragment's own lifecycle calls on to it. While the driver is online, it keeps the map camera
 * and one driver marker in step with location updates. Rx subscriptions made in setupListeners
 * send driver and earnings changes to the view model, and location changes to the map, on the main
 * thread. They also open or close the checklist and activation dialogs. clearMap and the hide
 * methods reset the map, icon and dialog fields to null, and onCreateView's map callback sets the
 * map again.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Location
import com.mirenix.driver.databinding.FragmentDriverSummaryBinding
import com.mirenix.driver.ui.activity.DashboardMVVMActivity
import com.mirenix.driver.ui.viewModel.DriverSummaryViewModel
import com.mirenix.driver.utils.DriverUtils
import com.mirenix.driver.utils.LifecycleAware
import com.mirenix.driver.utils.LifecycleAware.getValue
import com.mirenix.driver.utils.UIUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.kodein.di.generic.instance

class DriverSummaryFragment : BaseMVVMFragment<DriverSummaryViewModel, DashboardMVVMActivity>(), DriverUtils.DriverCheckListListener {
    companion object {
        val TAG: String by lazy { DriverSummaryFragment::class.java.simpleName }
    }

    lateinit var binding: FragmentDriverSummaryBinding
    var activateDriverDialog: AlertDialog? = null
    private var driverCheckListDialog: AlertDialog? = null
    var googleMap: GoogleMap? = null
    private var markerBitmapDescriptor: BitmapDescriptor? = null

    override val viewModel: DriverSummaryViewModel by instance()
    override val screenNameRes: Int = R.string.screen_driver_dashboard

    /**
     * Looked up lazily from binding.root, so its first access must come after binding is assigned
     * in onCreateView.
     */
    private val mapView: MapView by LifecycleAware.lifecycleAwareLazy(lifecycle) {
        binding.root.findViewById<MapView>(R.id.driver_map)
    }

    // location
    private var zoom = 5f
    /**
     * The camera starts at zoom 5. updateMap only draws the marker at zoom 16, so no marker shows
     * until the first location update.
     */
    private var latd = -28.4054456
    private var longd = 20.1783432

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_summary, container, false)
        // The maps library is initialized before the MapView is used. activity!! throws if the
        // fragment is not attached.
        MapsInitializer.initialize(activity!!.applicationContext)
        baseActivity?.brandingService?.setBranding(null)

        binding.viewModel = viewModel

        // The MapView has to receive onCreate before getMapAsync and before the later onResume,
        // onPause and onDestroy calls.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { mMap ->
            googleMap = mMap
            val uiSettings = mMap.uiSettings

            uiSettings.isCompassEnabled = true
            // Gestures are turned off, so only the location code below and in setupListeners moves
            // the camera.
            mMap.uiSettings.setAllGesturesEnabled(false)
            // Waits until the map has loaded. It then centres on the last known location only if
            // the driver is online and location is enabled. Otherwise the default view stays.
            googleMap!!.setOnMapLoadedCallback {
                if (viewModel.getDriverOnline() && viewModel.locationService.isEnabled) {
                    updateMapLocation(viewModel.locationService.lastKnownLocation)
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // googleMap is set to null before the MapView is destroyed, so any later updateMap call
        // does nothing through its safe calls.
        clearMap()
        mapView.onDestroy()
        hideActivateDriverDialog()

        super.onDestroyView()
    }

    override fun setupListeners() {
        rxSubs.add(viewModel.locationService.getCoordsChangeObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ coords ->
                    if (viewModel.getDriverOnline()) {
                        updateMapLocation(coords)
                    }
                }))

        rxSubs.add(viewModel.driverService.driverChangeObserver
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ wrapper ->
                    viewModel.setDriver(wrapper.wrapped)
                }))

        rxSubs.add(viewModel.driverEarningsService.earningsChangeObserver
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ wrapper ->
                    viewModel.setDriverEarnings(wrapper.wrapped)
                }))

        // If the context is null, the dialog is skipped. This fragment is passed as the listener,
        // and the built dialog comes back through setDriverCheckListDialog.
        rxSubs.add(viewModel.showCheckListPublishSubject.subscribe {
            if (this.context != null) {
                DriverUtils.showDriverCheckListDialog(this.context!!, this)
            }
        })

        rxSubs.add(viewModel.showHideActivateDriverDialog.subscribe {
            if (it) {
                showActivateDriverDialog()
            } else {
                hideActivateDriverDialog()
            }
        })
    }

    // region map functions
    fun updateMapLocation(location: Location) {
        // For example, the first update with latitude -33.9 and longitude 18.4 stores those values
        // and raises zoom from 5 to 16. updateMap then animates there and adds the marker.
        if (location.latitude != latd || location.longitude != longd || zoom != 16f) {
            zoom = 16f
            latd = location.latitude
            longd = location.longitude
        }

        updateMap()
    }

    fun updateMap() {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latd, longd), zoom))
        // The map is cleared on every call, so only one marker exists at a time. Clearing removes
        // markers, not the camera move.
        googleMap?.clear()

        //show marker when zooming
        if (zoom == 16f) {
            if (markerBitmapDescriptor == null && this.context != null) {
                // The icon is built once and cached until clearMap resets it.
                markerBitmapDescriptor = UIUtils.getDriverMapMarkerIcon(this.context!!, false)
            }

            googleMap?.addMarker(
                    MarkerOptions()
                            .icon(markerBitmapDescriptor)
                            .position(LatLng(latd, longd)))
        }
    }

    fun clearMap() {
        googleMap?.clear()
        googleMap = null
        markerBitmapDescriptor = null
    }
    // endregion

    // region overrides
    override fun setDriverOnlineState(online: Boolean) {
        showLoading()
        viewModel.driverService.toggleDriverOnline(online)
    }

    override fun setDriverCheckListDialog(dialog: AlertDialog) {
        driverCheckListDialog = dialog
    }

    override fun hideDriverCheckListDialog() {
        // notifyChange runs even when no dialog is held, so bound views refresh after every
        // checklist close.
        viewModel.notifyChange()
        if (driverCheckListDialog == null) return

        driverCheckListDialog?.dismiss()
        driverCheckListDialog = null
    }
    // endregion

    private fun showActivateDriverDialog() {
        // The null check stops a second dialog from stacking on the first.
        if (activateDriverDialog == null && this.context != null) {
            val builder = AlertDialog.Builder(this.context!!)
            builder.setMessage(getString(R.string.activate_driver_msg))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setOnDismissListener { activateDriverDialog = null }

            val dialog = builder.create()
            dialog.show()
            activateDriverDialog = dialog

            // getButton only returns the button once the dialog is shown. Replacing the listener
            // means the dialog only closes through hideActivateDriverDialog before sign-out. Since
            // the dialog cannot be cancelled, this is its only exit.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener {
                        hideActivateDriverDialog()
                        viewModel.authService.signOut()
                    }
        }
    }

    private fun hideActivateDriverDialog() {
        // Returns early when nothing is shown, so onDestroyView and the subscription can both call
        // it safely.
        if (activateDriverDialog == null) return

        activateDriverDialog?.dismiss()
        activateDriverDialog = null
    }
}
