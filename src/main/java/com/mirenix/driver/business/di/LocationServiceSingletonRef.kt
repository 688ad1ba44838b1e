/*
 * Kodein type token for LocationService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.LocationService

import org.kodein.di.TypeReference

internal class LocationServiceSingletonRef : TypeReference<LocationService>()
