/*
 * Drives a two-page pager, with a route map at ROUTE and a waypoint list at WAYPOINTS. Data
 * arrives through three setters in any order and is cached in fields, and every setter and every
 * newly seen fragment calls updateFragments to push what is known so far. The map receives its
 * lines once, when both point lists exist and the polyline is non-empty, while the waypoint page
 * is re-initialised and refilled on every update.
 */
package com.mirenix.driver.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.gms.maps.model.LatLng
import com.mirenix.driver.R
import com.mirenix.driver.data.model.NotificationWaypoint
import com.mirenix.driver.ui.fragment.PicupNotificationMapFragment
import com.mirenix.driver.ui.fragment.PicupNotificationWaypointsFragment

class PicupNotificationDetailAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * One instance of each fragment is kept so the setters below always reach the pages the pager
     * shows; a page that the fragment manager restores takes its place in instantiateItem.
     */
    private var routeFragment: PicupNotificationMapFragment = PicupNotificationMapFragment()
    private var waypointFragment: PicupNotificationWaypointsFragment = PicupNotificationWaypointsFragment()

    /**
     * Guards against pushing points to the map more than once; it is reset when a different map
     * fragment instance takes over, so the new one receives the points.
     */
    private var linesAdded = false

    private var polylinePoints: List<LatLng>? = null
    private var mapMarkerPoints: List<LatLng>? = null
    private var waypointList: List<NotificationWaypoint> = listOf()

    override fun getCount() = NUM_PAGES

    override fun getItem(position: Int): Fragment {
        return if (position == ROUTE)
            routeFragment
        else
            waypointFragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // The fragment manager may hand back an existing or restored fragment instead of the one
        // from getItem; adopting it and re-running updateFragments makes cached data reach the
        // page actually shown.
        if (fragment is PicupNotificationMapFragment && fragment !== routeFragment) {
            routeFragment = fragment
            linesAdded = false
            updateFragments()
        } else if (fragment is PicupNotificationWaypointsFragment && fragment !== waypointFragment) {
            waypointFragment = fragment
            updateFragments()
        }
        return fragment
    }

    private fun updateFragments() {
        if (!linesAdded && polylinePoints != null) {
            // An empty polyline leaves linesAdded false, so a later setPolyLinePoints with real
            // points still draws; markers set before the polyline wait in the field until it
            // arrives.
            if (!polylinePoints!!.isEmpty() && mapMarkerPoints != null) {
                routeFragment.polylinePoints = polylinePoints!!
                routeFragment.mapMarkerPoints = mapMarkerPoints!!
                routeFragment.updateMap()
                linesAdded = true
            }
        }
        // Runs on every update, including changes that only concern the map, so the waypoint page
        // always reflects the latest cached list.
        waypointFragment.initWaypointsList()
        waypointFragment.updateWaypoints(waypointList)
    }

    override fun getPageTitle(pos: Int) = when (pos) {
        ROUTE -> context.resources.getString(R.string.routes)
        WAYPOINTS -> context.resources.getString(R.string.waypoints)
        else -> ""
    }

    companion object {
        const val ROUTE = 0
        const val WAYPOINTS = 1
        const val NUM_PAGES = 2
    }

    fun setPolyLinePoints(polylinePoints: List<LatLng>) {
        this.polylinePoints = polylinePoints
        updateFragments()
    }

    fun setupMapMarkerPoints(mapMarkerPoints: List<LatLng>) {
        this.mapMarkerPoints = mapMarkerPoints
        updateFragments()
    }

    fun updateWaypoints(waypointList: List<NotificationWaypoint>) {
        this.waypointList = waypointList
        updateFragments()
    }

}
