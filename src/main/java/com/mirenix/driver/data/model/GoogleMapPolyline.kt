/*
 * Wraps the points string of a route's overview polyline.
 */
package com.mirenix.driver.data.model

data class GoogleMapPolyline(
    val points: String = "",
)
