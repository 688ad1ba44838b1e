/*
 * Boxes one possibly null value of any type in a data class.
 */
package com.mirenix.driver.data.model

data class NullSafeWrapper<T>(
        val wrapped: T?
)
