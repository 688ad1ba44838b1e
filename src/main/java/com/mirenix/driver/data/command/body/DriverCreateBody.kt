/*
 * Request body carrying a user id string and optional metadata, null by default.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class DriverCreateBody(val userId: String,
                            override var metadata: MetaData? = null) : RequestBody()
