/*
 * Groups statement entries between an opening balance and a closing balance.
 */
package com.mirenix.driver.data.command.response

data class DriverStatementResponse(
    val opening_balance: Double,
    val closing_balance: Double,
    val items: List<DriverStatementItem>
)
