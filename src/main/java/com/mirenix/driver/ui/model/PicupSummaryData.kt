/*
 * Bundles waypoint progress, route polylines, waypoints, collection and contractor flags and the
 * current location into one immutable summary.
 */
package com.mirenix.driver.ui.model

import com.google.android.gms.maps.model.LatLng
import com.mirenix.driver.data.model.Waypoint

/**
 * Until values are supplied, the progress list is empty, polylines and waypoints are null, and the
 * location is 0.0, 0.0.
 */
data class PicupSummaryData(
    val waypointProgressList: List<WaypointProgress> = emptyList(),
    val polylines: List<List<String>>? = null,
    val waypoints: List<Waypoint>? = null,
    val isAtCollectionWaypoint: Boolean = false,
    val actingAsContractor: Boolean = false,
    val currentLocation: LatLng = LatLng(0.0, 0.0),
)
