/*
 * Request body naming the picup_id of an offer to decline.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupOfferDeclineBody(
    val picup_id: String,
    override var metadata: MetaData? = null
) : RequestBody()
