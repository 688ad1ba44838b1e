/*
 * Holds the created user's local id and its refresh token.
 */
package com.mirenix.driver.data.command.response

data class FirebaseUserCreateResponse(
    val localId: String,
    val refreshToken: String
)
