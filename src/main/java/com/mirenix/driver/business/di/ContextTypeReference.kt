/*
 * Subclassing TypeReference fixes Context as a type argument that Kodein can read at runtime.
 */
package com.mirenix.driver.business.di

import android.content.Context

import org.kodein.di.TypeReference

internal class ContextTypeReference : TypeReference<Context>()
