/*
 * Request body naming the picup_id of an offer to accept.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupOfferAcceptBody(
    val picup_id: String,
    override var metadata: MetaData? = null
) : RequestBody()
