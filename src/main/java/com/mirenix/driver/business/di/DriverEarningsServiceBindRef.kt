/*
 * Kodein type token for DriverEarningsService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.DriverEarningsService

import org.kodein.di.TypeReference

internal class DriverEarningsServiceBindRef : TypeReference<DriverEarningsService>()
