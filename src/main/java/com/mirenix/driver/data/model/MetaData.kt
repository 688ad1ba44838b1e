/*
 * Driver location report whose timestamp defaults to the current time at each construction.
 */
package com.mirenix.driver.data.model

import com.mirenix.driver.utils.DateTimeUtils

data class MetaData(
    val driver_id: String,
    val location: Location,
    val timestamp: String = DateTimeUtils.getCurrentDateTime()
)
