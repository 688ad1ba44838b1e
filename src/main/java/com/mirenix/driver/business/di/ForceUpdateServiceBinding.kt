/*
 * Kodein provider for ForceUpdateService that needs no dependencies, constructing it directly each
 * time the function is invoked.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.ForceUpdateService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ForceUpdateServiceBinding : (NoArgSimpleBindingKodein<*>) -> ForceUpdateService {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ForceUpdateService {
		return ForceUpdateService()
	}

}
