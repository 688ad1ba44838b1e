/*
 * Carries a driver's sign-up details as a RequestBody, with every field mutable and the overridden
 * metadata defaulting to null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

/**
 * Only the vehicle and third-party photo URLs and metadata accept null, and every other field must
 * be given when constructing.
 */
data class DriverSignUpBody(
    var name: String,
    var phone: String,
    var email: String,
    var password: String,
    var area: String,
    var suburb: String,
    var phone_type: String,
    var cold_storage: Boolean,
    var vehicle_types: List<String>,
    var vehicle_model: String,
    var id_number: String,
    var id_photo_url: String,
    var driver_photo_url: String,
    var vehicle_photo_url: String?,
    var third_party_photo_url: String?,
    var mailing_list: Boolean,
    override var metadata: MetaData? = null
) : RequestBody()
