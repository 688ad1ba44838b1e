/*
 * Abstract Room database whose single member hands out the Firebase image DAO.
 */
package com.mirenix.driver.data.db

import androidx.room.RoomDatabase

import com.mirenix.driver.data.db.dao.FirebaseImagesDao

abstract class PicupDriverDatabase : RoomDatabase() {
    abstract fun firebaseImagesDao(): FirebaseImagesDao
}
