/*
 * Request body carrying an integer role and optional metadata, null by default.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class ActingAsBody(val role: Int,
                        override var metadata: MetaData? = null) : RequestBody()
