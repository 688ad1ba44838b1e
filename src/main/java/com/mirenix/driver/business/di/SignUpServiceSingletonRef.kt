/*
 * Kodein type token for SignUpService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.SignUpService

import org.kodein.di.TypeReference

internal class SignUpServiceSingletonRef : TypeReference<SignUpService>()
