/*
 * Kodein type token for FirebaseDBSyncService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.FirebaseDBSyncService

import org.kodein.di.TypeReference

internal class FirebaseDBSyncServiceSingletonRef : TypeReference<FirebaseDBSyncService>()
