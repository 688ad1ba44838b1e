/*
 * Kodein type token for Android Context, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import android.content.Context

import org.kodein.di.TypeReference

internal class ContextInstanceRef : TypeReference<Context>()
