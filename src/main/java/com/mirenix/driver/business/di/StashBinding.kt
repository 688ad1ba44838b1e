/*
 * Kodein provider building the Stash store: data persists in shared preferences named "picup" and
 * reads go through an in-memory LRU cache.
 */
package com.mirenix.driver.business.di

import android.content.Context
import io.chthonic.stash.Stash
import io.chthonic.stash.cache.LruStorageCache
import io.chthonic.stash.storage.SharedPrefsStorage
import io.chthonic.stash.storage.Storage
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object StashBinding : (NoArgSimpleBindingKodein<*>) -> Stash {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Stash {
		// The Context comes from the container and must be bound there before this runs.
		val context: Context = receiver.instance()
		val storage: Storage = SharedPrefsStorage.Builder().name("picup").build(context)
		return Stash.Builder(storage).cache(LruStorageCache(100)).build()
	}

}
