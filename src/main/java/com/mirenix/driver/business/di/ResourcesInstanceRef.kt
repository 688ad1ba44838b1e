/*
 * Kodein type token for Android Resources, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import android.content.res.Resources

import org.kodein.di.TypeReference

internal class ResourcesInstanceRef : TypeReference<Resources>()
