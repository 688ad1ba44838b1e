/*
 * Holds earnings per period: today, this week, this month and all time.
 */
package com.mirenix.driver.data.model

data class DriverEarnings(
    val today: EarningsDaySummary? = EarningsDaySummary(),
    val this_week: EarningsSummary? = EarningsSummary(),
    val this_month: EarningsSummary? = EarningsSummary(),
    val all_time: EarningsSummary? = EarningsSummary()
) {
    companion object {
        /**
         * Every period holds a zeroed default summary.
         */
        fun noEarningsInstance(): DriverEarnings = DriverEarnings()
    }
}
