/*
 * Kodein type token for PicupService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.PicupService

import org.kodein.di.TypeReference

internal class PicupServiceSingletonRef : TypeReference<PicupService>()
