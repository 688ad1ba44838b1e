/*
 * Top-level result, with a route list that may be null and a status string.
 */
package com.mirenix.driver.data.model

data class GoogleMapObject(
    val routes: List<GoogleMapRoute>? = emptyList(),
    val status: String = ""
)
