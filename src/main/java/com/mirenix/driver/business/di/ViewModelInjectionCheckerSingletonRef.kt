/*
 * Kodein type token for ViewModelInjectionChecker, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import org.kodein.di.TypeReference

internal class ViewModelInjectionCheckerSingletonRef : TypeReference<ViewModelInjectionChecker>()
