/*
 * Subclassing TypeReference fixes BrandingService as a type argument that Kodein can read at
 * runtime.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService

import org.kodein.di.TypeReference

internal class BrandingServiceTypeReference : TypeReference<BrandingService>()
