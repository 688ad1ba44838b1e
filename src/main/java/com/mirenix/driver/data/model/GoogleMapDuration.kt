/*
 * Duration as display text and a number, defaulting to empty and zero.
 */
package com.mirenix.driver.data.model

data class GoogleMapDuration(
    val text: String = "",
    val value: Int = 0
)
