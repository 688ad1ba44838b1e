/*
 * Identifies a business driver solely by its non-null string driver_id.
 */
package com.mirenix.driver.data.model

data class BusinessDriver(
    val driver_id: String
)
