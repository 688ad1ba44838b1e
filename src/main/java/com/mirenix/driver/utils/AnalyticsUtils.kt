/*
 * Normalises analytics event names and buckets durations in seconds into fixed labelled ranges.
 */
package com.mirenix.driver.utils

object AnalyticsUtils {

    fun formatEventName(eventName: String): String {
        return eventName.trim().replace(" ", "_").toLowerCase()
    }

    fun formatSecondsIntoSegments(seconds: Long): String {
        // Branches are tried in order, so a shared edge such as 15 lands in the lower bucket
        // ("0-15_seconds").
        return when (seconds) {
            in 0..15 -> "0-15_seconds"
            in 15..30 -> "15-30_seconds"
            in 30..45 -> "30-45_seconds"
            in 45..60 -> "45-60_seconds"
            else -> "60+_seconds"
        }
    }

    const val SCREEN_IGNORE = 0

}
