/*
 * One leg, with optional distance and duration and its start and end addresses.
 */
package com.mirenix.driver.data.model

data class GoogleMapLeg(
    val distance: GoogleMapDistance? = null,
    val duration: GoogleMapDuration? = null,
    val start_address: String = "",
    val end_address: String = ""
)
