/*
 * Request body carrying a signee, their relationship, optional signature and photo URLs, a
 * return-item flag, and per-parcel collection and delivery outcomes.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupFinalizeContactBody(
    val picup_id: String?,
    val signee: String,
    val relationship: String,
    val signature_url: String? = null,
    val collections: List<PicupParcelBody>? = emptyList(),
    val deliveries: List<PicupParcelBody>? = emptyList(),
    val hasReturnItem: Boolean,
    val photo_url: String?,
    override var metadata: MetaData? = null
) : RequestBody()
