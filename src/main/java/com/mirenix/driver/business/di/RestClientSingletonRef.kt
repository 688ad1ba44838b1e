/*
 * Kodein type token for RestClient, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.data.client.RestClient

import org.kodein.di.TypeReference

internal class RestClientSingletonRef : TypeReference<RestClient>()
