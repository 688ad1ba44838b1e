/*
 * Shows a route on a MapView, with a collection marker, numbered markers for later stops and a
 * polyline along the path. A caller fills mapMarkerPoints and polylinePoints. When the map becomes
 * ready, onMapReady draws them if the polyline list is non-empty; points set after that need an
 * explicit updateMap call. The fragment forwards its lifecycle callbacks to the MapView by hand,
 * and onDestroyView clears and drops the map.
 */
package com.mirenix.driver.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.mirenix.driver.R
import com.mirenix.driver.utils.DrawerIcon
import com.mirenix.driver.utils.GoogleMapsUtils
import com.mirenix.driver.utils.UIUtils

class PicupNotificationMapFragment: Fragment(),
        OnMapReadyCallback {

    /**
     * Null until onMapReady and again after onDestroyView, and every draw call uses safe calls, so
     * drawing while it is null does nothing.
     */
    var googleMap: GoogleMap? = null
    /**
     * A non-empty list is what makes onMapReady draw the route.
     */
    var polylinePoints: List<LatLng> = emptyList()
    /**
     * The first point is the collection point, and the rest are numbered stops.
     */
    var mapMarkerPoints: List<LatLng> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_notification_detail_map, container, false)

        // A MapView needs onCreate with the saved state before getMapAsync, and the map then
        // arrives later in onMapReady.
        rootView.findViewById<MapView>(R.id.notification_map_overview_view).onCreate(savedInstanceState)
        rootView.findViewById<MapView>(R.id.notification_map_overview_view).getMapAsync(this)
        return rootView
    }

    override fun onPause() {
        // The safe call skips forwarding when the view is gone.
        view?.findViewById<MapView>(R.id.notification_map_overview_view)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.notification_map_overview_view)?.onResume()
    }

    override fun onLowMemory() {
        view?.findViewById<MapView>(R.id.notification_map_overview_view)?.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // Clearing removes all markers and polylines, MAP_TYPE_NONE stops tile drawing, and
        // nulling the field turns any later updateMap call into a no-op.
        googleMap?.clear()
        googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
        googleMap = null
        // The MapView is destroyed with the fragment view, not in onDestroy, because it belongs to
        // this view.
        view?.findViewById<MapView>(R.id.notification_map_overview_view)?.onDestroy()
        super.onDestroyView()
    }


    //overrides
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
        // Points set before the map was ready are drawn here.
        if (polylinePoints.isNotEmpty()) {
            updateMap()
        }
    }

    fun updateMap() {
        // Create a marker for each stop
        val mapBounds = GoogleMapsUtils.getMapBounds(mapMarkerPoints)
        mapMarkerPoints.forEachIndexed { index, latLng ->
            // Numbered marker for every stop after the collection point
            if (index > 0) {
                // The list index is used as the label, so the second point shows "1" and the third
                // shows "2".
                val iconText = (index).toString()
                // activity!! throws if the fragment is detached while drawing.
                val d = ContextCompat.getDrawable(activity!!, R.drawable.drawer_icon_drawable) as LayerDrawable
                val iconBitmap: Bitmap = UIUtils.getBitmapFromLayerDrawable(DrawerIcon.createIcon(d, iconText))

                googleMap?.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                    .position(latLng)
                    .flat(true)
                    .alpha(0.7f))

            } else {
                // The collection point uses a 20 by 20 blue circle, and its info window opens at
                // once so the "Collection" title is visible.
                googleMap?.addMarker(MarkerOptions()
                        .title("Collection")
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                UIUtils.getBitmapFromVector(
                                    ContextCompat.getDrawable(activity!!, R.drawable.ic_blue_circle_24dp)!!, 20,20, activity!!)))
                        .position(latLng)
                        .flat(true))
                        ?.showInfoWindow()
            }
        }
        // Center map on bounds
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, UIUtils.dpiToPixel(52f, activity!!)))
        // Each updateMap call adds markers and a polyline on top of what is already drawn; nothing
        // is cleared here.
        updatePolyline(polylinePoints)
    }

    /**
     * The line is 6 pixels wide in the primary color, and the activity must be attached to resolve
     * that color.
     */
    private fun updatePolyline(path: List<LatLng>) {
        googleMap?.addPolyline(PolylineOptions()
                .addAll(path)
                .width(6f)
                .color(ContextCompat.getColor(activity!!, R.color.colorPrimary)))

    }
}
