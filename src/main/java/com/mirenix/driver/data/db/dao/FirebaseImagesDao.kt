/*
 * Declares access to stored FirebaseImage rows, where reads come either as a continuing Observable
 * stream or as a one-shot Single snapshot.
 */
package com.mirenix.driver.data.db.dao

import com.mirenix.driver.data.db.entity.FirebaseImage

import io.reactivex.Observable
import io.reactivex.Single

interface FirebaseImagesDao {

    fun insertAll(vararg images: FirebaseImage)

    fun delete(firebaseImage: FirebaseImage)

    fun getAll(): Observable<List<FirebaseImage>>

    fun getAllOnce(): Single<List<FirebaseImage>>

    fun updateFailCount(uid: Int, failCount: Int): Int
}
