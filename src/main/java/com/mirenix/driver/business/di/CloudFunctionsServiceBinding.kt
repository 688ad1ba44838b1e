/*
 * Kodein provider for CloudFunctionsService; it takes nothing from the container, so the receiver
 * is ignored and a new instance is built each time this runs.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.CloudFunctionsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CloudFunctionsServiceBinding : (NoArgSimpleBindingKodein<*>) -> CloudFunctionsService {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): CloudFunctionsService {
		return CloudFunctionsService()
	}
}
