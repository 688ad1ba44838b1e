/*
 * Builds a SignUpService wrapping the container's RestService, so RestService must be bound before
 * this binding is resolved.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.business.service.SignUpService

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val SignUpServiceFactory: (NoArgSimpleBindingKodein<Any?>).() -> SignUpService = {
    SignUpService(instance<RestService>())
}
