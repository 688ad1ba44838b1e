/*
 * Kodein type token for DriverService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.DriverService

import org.kodein.di.TypeReference

internal class DriverServiceSingletonRef : TypeReference<DriverService>()
