/*
 * Kodein provider that fetches the Stash bound in the container and wraps it in a
 * LocalPicupService.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.LocalPicupService
import io.chthonic.stash.Stash
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object LocalPicupServiceBinding : (NoArgSimpleBindingKodein<*>) -> LocalPicupService {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalPicupService {
        // The explicit type tells Kodein which binding instance() must look up.
        val stash: Stash = receiver.instance()
        return LocalPicupService(stash)
    }
}
