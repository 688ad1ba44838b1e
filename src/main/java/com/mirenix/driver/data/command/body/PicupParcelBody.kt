/*
 * Request body reporting one parcel's success or failure by tracking and reference number, with
 * optional failure reason and action keys that default to null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupParcelBody(
    val tracking_number: String?,
    val reference_number: String?,
    val isSuccess: Boolean,
    val failure_reason_key: String? = null,
    val failure_action_key: String? = null,
    override var metadata: MetaData? = null
) : RequestBody()
