/*
 * Kodein type token for FailureReasonsService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.FailureReasonsService

import org.kodein.di.TypeReference

internal class FailureReasonsServiceSingletonRef : TypeReference<FailureReasonsService>()
