/*
 * Kodein type token for LocalPicupService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.LocalPicupService

import org.kodein.di.TypeReference

internal class LocalPicupServiceSingletonRef : TypeReference<LocalPicupService>()
