/*
 * Bundles current coordinates with the location-enabled and permission-requested flags.
 */
package com.mirenix.driver.data.model

data class LocationState(
    val coords: Location,
    val enabled: Boolean,
    val hasRequestedLocPermission: Boolean
)
