/*
 * Kodein provider that creates a BrandingService from two container instances, each picked by the
 * type its constructor parameter declares.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object BrandingServiceBinding : (NoArgSimpleBindingKodein<*>) -> BrandingService {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): BrandingService {
		return BrandingService(
			receiver.instance(),
			receiver.instance()
		)
	}
}
