/*
 * Request body carrying a telematics id and metadata; picupId is transient, so serializers
 * honoring that modifier skip it.
 */
package com.mirenix.driver.data.model

import com.mirenix.driver.data.command.body.RequestBody

data class TelematicsInfo(
    @Transient var picupId: String? = null,
    val telematics_id: String, override var metadata: MetaData? = null
) : RequestBody()
