/*
 * Summarises one day's distance, total and picup IDs.
 */
package com.mirenix.driver.data.model

data class EarningsDaySummary(
    val distance: Int = 0,
    val total: Double = 0.0,
    val picup_ids: List<String> = emptyList()
) {
    /**
     * Counts duplicate IDs too.
     */
    val picupCount: Int
        get() = picup_ids.size
}
