/*
 * Name, phone and email strings, nested as the details of UUIDCreateBody.
 */
package com.mirenix.driver.data.command.body

data class UUIDCreateDetails(
    val name: String,
    val phone: String,
    val email: String
)
