/*
 * Pairs an id and name with a list of reasons; every field has a default, so it can be built
 * without arguments.
 */
package com.mirenix.driver.data.model

data class Failure(
    val id: String = "",
    val name: String = "",
    val reasons: List<Reason> = listOf()
) {
    /**
     * Takes the name and reasons from the FirebaseFailure, while the id is passed in separately.
     */
    constructor(id: String, firebaseFailure: FirebaseFailure): this(id, firebaseFailure.name, firebaseFailure.reasons)
}
