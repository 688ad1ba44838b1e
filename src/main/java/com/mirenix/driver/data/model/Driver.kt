package com.mirenix.driver.data.model

/**
 * Every field has a default, so Driver() needs no arguments. showEarnings uses can_see_earnings
 * when it is set, and otherwise is true only for acting_as 0.
 */
data class Driver(
    val id: String = "",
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
) {
    // Computed property to determine if we should show "acting as"
    val showActingAs: Boolean
        get() = role == 2 // Both

    // Computed property to determine if we should show earnings
    val showEarnings: Boolean
        get() = can_see_earnings ?: (acting_as == 0)

    // Helper function to get acting as description
    fun getActingAsDescription(): String {
        // Any acting_as other than 0 or 1 gets the fallback text.
        return when (acting_as) {
            0 -> "Picup Driver"
            1 -> "Contract Driver"
            else -> "Acting as not set"
        }
    }

    // Helper function to get role description
    fun getRoleDescription(): String {
        return when (role) {
            0 -> "Picup Driver"
            1 -> "Contract Driver"
            // Role 2 is the only value for which showActingAs is true.
            2 -> "Both Picup & Driver"
            else -> "Role not set"
        }
    }
}
