/*
 * Each call to invoke builds a new DriverEarningsService, which takes no dependencies, so the
 * Kodein context goes unused.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.DriverEarningsService

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object DriverEarningsServiceFactory : (NoArgSimpleBindingKodein<*>) -> DriverEarningsService {
    override fun invoke(it: NoArgSimpleBindingKodein<*>): DriverEarningsService {
        return DriverEarningsService()
    }

}
