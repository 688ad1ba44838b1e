package com.mirenix.driver.data.model

/**
 * Pairs a reference number with a tracking number; both are mutable and non-null.
 */
data class PicupAssignTrackingNumberInfo(var reference_number: String, var tracking_number: String)
