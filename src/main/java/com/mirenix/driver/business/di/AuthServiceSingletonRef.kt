/*
 * Kodein type token for AuthService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AuthService

import org.kodein.di.TypeReference

internal class AuthServiceSingletonRef : TypeReference<AuthService>()
