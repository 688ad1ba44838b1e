/*
 * Kodein provider for RestService; its three constructor arguments are each resolved from the
 * container by parameter type, so all three bindings must exist.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.RestService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object RestServiceBinding : (NoArgSimpleBindingKodein<*>) -> RestService {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): RestService {
        return RestService(
            receiver.instance(),
            receiver.instance(),
            receiver.instance()
        )
    }
}
