/*
 * Kodein type token for SignUpFirebaseRestClient, keeping its full type past JVM erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.data.client.SignUpFirebaseRestClient

import org.kodein.di.TypeReference

internal class SignUpFirebaseRestClientSingletonRef : TypeReference<SignUpFirebaseRestClient>()
