/*
 * Kodein provider for BackgroundServiceManager; each argument is resolved from the container by
 * the constructor's parameter type, so both must be bound before this runs.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BackgroundServiceManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object BackgroundServiceManagerBinding : (NoArgSimpleBindingKodein<*>) -> BackgroundServiceManager {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): BackgroundServiceManager {
		return BackgroundServiceManager(
			receiver.instance(),
			receiver.instance()
		)
	}
}
