/*
 * Kodein type token for DBClient, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.data.client.DBClient

import org.kodein.di.TypeReference

internal class DBClientSingletonRef : TypeReference<DBClient>()
