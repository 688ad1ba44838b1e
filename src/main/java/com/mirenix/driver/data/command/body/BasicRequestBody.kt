/*
 * Request body with no fields of its own, only optional metadata defaulting to null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class BasicRequestBody(override var metadata: MetaData? = null) : RequestBody()
