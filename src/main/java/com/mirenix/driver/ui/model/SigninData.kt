/*
 * Mutable holder for sign-in email and password, both null until set.
 */
package com.mirenix.driver.ui.model

data class SigninData(
    var email: String? = null,
    var password: String? = null
)
