/*
 * Kodein type token for BackgroundServiceManager, keeping its full type past JVM erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.BackgroundServiceManager

import org.kodein.di.TypeReference

internal class BackgroundServiceManagerSingletonRef : TypeReference<BackgroundServiceManager>()
