/*
 * Request body with email and password; returnSecureToken defaults to true and metadata to null.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

data class FirebaseUserCreateBody (
        val email : String,
        val password : String,
        val returnSecureToken : Boolean = true,
        override var metadata: MetaData?=null
) : RequestBody()
