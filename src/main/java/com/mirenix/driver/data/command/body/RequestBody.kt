/*
 * Base for request bodies that holds mutable, nullable metadata; data-class subclasses generate
 * their own toString in place of this one.
 */
package com.mirenix.driver.data.command.body

import com.mirenix.driver.data.model.MetaData

abstract class RequestBody {
    abstract var metadata: MetaData?

    override fun toString(): String = "RequestBody(metadata=$metadata)"
}
