/*
 * One route made of legs, with an optional overview polyline that defaults to null.
 */
package com.mirenix.driver.data.model

data class GoogleMapRoute(
    val legs: List<GoogleMapLeg> = emptyList(),
    val overview_polyline: GoogleMapPolyline? = null
)
