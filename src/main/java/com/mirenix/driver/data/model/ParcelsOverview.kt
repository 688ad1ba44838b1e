/*
 * Counts of parcels by collection and delivery outcome, plus the total; every count defaults to
 * zero.
 */
package com.mirenix.driver.data.model

data class ParcelsOverview(
        val parcels_collected: Int = 0,
        val parcels_delivered: Int = 0,
        val parcels_failed_collection: Int = 0,
        val parcels_failed_delivery: Int = 0,
        val parcels_pending_collection: Int = 0,
        val parcels_pending_delivery: Int = 0,
        val total_parcels: Int = 0
)
