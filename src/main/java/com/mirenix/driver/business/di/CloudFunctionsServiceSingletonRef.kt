/*
 * Kodein type token for CloudFunctionsService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.CloudFunctionsService

import org.kodein.di.TypeReference

internal class CloudFunctionsServiceSingletonRef : TypeReference<CloudFunctionsService>()
