/*
 * Request body carrying an owner string and optional metadata, null by default.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class BrandingRequestBody(val owner: String,
                               override var metadata: MetaData? = null) : RequestBody()
