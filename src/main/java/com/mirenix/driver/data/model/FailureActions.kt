/*
 * Pairs a key with a title, both empty strings by default.
 */
package com.mirenix.driver.data.model

data class FailureActions(
    val key: String = "",
    val title: String = ""
)
