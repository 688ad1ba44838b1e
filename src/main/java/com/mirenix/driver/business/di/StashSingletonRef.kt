/*
 * Kodein type token for Stash, keeping its full type despite erasure.
 */
package com.mirenix.driver.business.di

import io.chthonic.stash.Stash

import org.kodein.di.TypeReference

internal class StashSingletonRef : TypeReference<Stash>()
