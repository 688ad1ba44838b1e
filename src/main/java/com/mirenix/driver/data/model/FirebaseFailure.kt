/*
 * A named failure holding its reasons; both default to empty.
 */
package com.mirenix.driver.data.model

data class FirebaseFailure(
    val name: String = "",
    val reasons: List<Reason> = emptyList()
)
