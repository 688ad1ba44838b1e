/*
 * Kodein provider that builds an AuthService, letting the container resolve both constructor
 * arguments by their declared parameter types.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AuthService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AuthServiceBinding : (NoArgSimpleBindingKodein<*>) -> AuthService {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): AuthService {
		return AuthService(
			receiver.instance(), receiver.instance()
		)
	}
}
