/*
 * Pairs a uuid string with its name, phone and email details and optional metadata.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class UUIDCreateBody(
    val uuid: String,
    val details: UUIDCreateDetails,
    override var metadata: MetaData? = null
) : RequestBody()
