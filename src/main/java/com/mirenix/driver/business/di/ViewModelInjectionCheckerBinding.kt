/*
 * Kodein provider that constructs a ViewModelInjectionChecker directly, ignoring the receiver
 * since it has no dependencies.
 */
package com.mirenix.driver.business.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ViewModelInjectionCheckerBinding : (NoArgSimpleBindingKodein<*>) -> ViewModelInjectionChecker {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ViewModelInjectionChecker {
        return ViewModelInjectionChecker()
    }
}
