/*
 * Holds a distance and a total amount, both zero by default.
 */
package com.mirenix.driver.data.model

data class EarningsSummary (
    val distance: Int = 0,
    val total: Double = 0.0
)
