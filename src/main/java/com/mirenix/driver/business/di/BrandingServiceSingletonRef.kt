/*
 * Kodein type token for BrandingService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BrandingService

import org.kodein.di.TypeReference

internal class BrandingServiceSingletonRef : TypeReference<BrandingService>()
