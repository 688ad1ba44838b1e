/*
 * Named TypeReference subclass that keeps DriverService's type for Kodein lookups.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.DriverService
import org.kodein.di.TypeReference

class DriverServiceTypeReference : TypeReference<DriverService>()
