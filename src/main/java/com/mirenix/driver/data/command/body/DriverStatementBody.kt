package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

//let ledger type driver

data class DriverStatementBody (
        val start_date : String,
        val end_date : String,
        val ledger_for_identity : String,
        val ledger_type : String = "driver",
        override var metadata: MetaData?=null


) : RequestBody()
