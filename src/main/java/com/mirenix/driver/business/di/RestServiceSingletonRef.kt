/*
 * Kodein type token for RestService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.RestService

import org.kodein.di.TypeReference

internal class RestServiceSingletonRef : TypeReference<RestService>()
