/*
 * Kodein type token for AnalyticsService, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.AnalyticsService

import org.kodein.di.TypeReference

internal class AnalyticsServiceSingletonRef : TypeReference<AnalyticsService>()
