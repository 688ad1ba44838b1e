/*
 * Holds a driver record in a flat form whose fields all have defaults, so it can be built with no
 * arguments and filled in later. toDriver turns it into a Driver by adding an id that the record
 * itself does not carry.
 */
package com.mirenix.driver.data.model

data class FirebaseDriver(
    val user_id: String = "",
    val email: String = "",
    val name: String = "",
    val phone: String = "",
    val is_activated: Boolean = false,
    val is_deleted: Boolean = false,
    val is_online: Boolean = false,
    val acting_as: Int = 0,
    val role: Int = 0,
    val location: Location? = null,
    val registration_id: String? = null,
    val vehicles: List<String>? = emptyList(),
    val account_number: String = "",
    val branch_code: String = "",
    val profile_picture: String? = null,
    val profile_url: String? = null,
    val unique_device_identifier: String? = null,
    val can_see_earnings: Boolean? = null
){
    /**
     * Returns the Boolean flags through is-prefixed methods, in addition to the property getters
     * Kotlin already generates.
     */
    fun isIs_activated(): Boolean = is_activated

    fun isIs_deleted(): Boolean = is_deleted

    fun isIs_online(): Boolean = is_online

    /**
     * Puts driver_id first, then passes every field through unchanged in declaration order.
     */
    fun toDriver(driver_id: String): Driver {
        return Driver(
            driver_id,
            user_id,
            email,
            name,
            phone,
            is_activated,
            is_deleted,
            is_online,
            acting_as,
            role,
            location,
            registration_id,
            vehicles,
            account_number,
            branch_code,
            profile_picture,
            profile_url,
            unique_device_identifier,
            can_see_earnings
        )
    }
}
