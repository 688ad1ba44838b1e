/*
 * Each invocation returns a new FailureReasonsService, which needs no dependencies, so the Kodein
 * context argument goes unused.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.FailureReasonsService

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object FailureReasonsServiceFactory : (NoArgSimpleBindingKodein<*>) -> FailureReasonsService {
    override fun invoke(it: NoArgSimpleBindingKodein<*>): FailureReasonsService {
        return FailureReasonsService()
    }
}
