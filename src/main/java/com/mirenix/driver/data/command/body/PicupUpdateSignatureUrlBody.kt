/*
 * Carries a signature_url together with a picup_id, one waypoint index and one contact index.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupUpdateSignatureUrlBody(
    val picup_id: String,
    val signature_url: String,
    val waypoint_index: Int,
    val contact_index: Int,
    override var metadata: MetaData? = null
) : RequestBody()
