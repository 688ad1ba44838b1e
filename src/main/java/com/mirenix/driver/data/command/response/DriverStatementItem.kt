/*
 * One statement entry with its amount, the balance after it, and its reason.
 */
package com.mirenix.driver.data.command.response

data class DriverStatementItem(
    val timestamp: String,
    val amount: Double,
    val balance: Double,
    val reason: String,
    val client: String? = "No Client Found"
)
