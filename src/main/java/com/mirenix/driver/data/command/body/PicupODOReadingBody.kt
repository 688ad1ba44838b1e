/*
 * Request body pairing a picup_id with a reading string and a ReadingType tag.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class PicupODOReadingBody(
    val picup_id: String,
    val reading_type: ReadingType,
    val reading: String,
    override var metadata: MetaData? = null
) : RequestBody() {
    /**
     * Each constant carries an explicit Int value, 0 or 1.
     */
    enum class ReadingType(val value: Int) {
        COLLECTION(0),
        PICUPCOMPLETED(1)
    }
}
