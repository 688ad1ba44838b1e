/*
 * Request body carrying a registration_id string; its metadata is a var, null unless passed in or
 * assigned later.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class DriverRegisterCloudMessagingBody(val registration_id: String,
                                            override var metadata: MetaData? = null) : RequestBody()
