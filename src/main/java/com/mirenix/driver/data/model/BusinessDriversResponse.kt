/*
 * Wraps a list of BusinessDriver entries in one response object.
 */
package com.mirenix.driver.data.model

data class BusinessDriversResponse(
    val drivers: List<BusinessDriver>
)
