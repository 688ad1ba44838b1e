/*
 * Request body holding only a mutable, nullable picup_id, plus metadata that defaults to null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupFinalizeBody (
        var picup_id : String?,
        override var metadata: MetaData?=null
) :  RequestBody()
