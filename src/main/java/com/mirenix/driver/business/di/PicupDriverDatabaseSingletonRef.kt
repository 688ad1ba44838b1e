/*
 * Kodein type token for PicupDriverDatabase, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.data.db.PicupDriverDatabase

import org.kodein.di.TypeReference

internal class PicupDriverDatabaseSingletonRef : TypeReference<PicupDriverDatabase>()
