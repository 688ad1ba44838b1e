/*
 * Kodein type token for ForceUpdateService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.ForceUpdateService

import org.kodein.di.TypeReference

internal class ForceUpdateServiceSingletonRef : TypeReference<ForceUpdateService>()
