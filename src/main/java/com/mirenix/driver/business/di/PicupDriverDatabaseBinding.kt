/*
 * Kodein provider that builds the Room database "picup-driver" from the container's Context.
 */
package com.mirenix.driver.business.di

import androidx.room.Room
import com.mirenix.driver.data.db.PicupDriverDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object PicupDriverDatabaseBinding : (NoArgSimpleBindingKodein<*>) -> PicupDriverDatabase {

	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PicupDriverDatabase {
		// With no matching migration, Room wipes and recreates the tables on a version change,
		// losing stored rows.
		return Room.databaseBuilder<PicupDriverDatabase>(receiver.instance(), PicupDriverDatabase::class.java, "picup-driver")
			.fallbackToDestructiveMigration()
			.build()
	}
}
