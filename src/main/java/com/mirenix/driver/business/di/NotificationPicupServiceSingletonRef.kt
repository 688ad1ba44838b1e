/*
 * Kodein type token for NotificationPicupService, keeping its full type past JVM erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.NotificationPicupService

import org.kodein.di.TypeReference

internal class NotificationPicupServiceSingletonRef : TypeReference<NotificationPicupService>()
