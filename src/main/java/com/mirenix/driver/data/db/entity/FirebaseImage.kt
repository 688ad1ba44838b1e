package com.mirenix.driver.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An image waiting for upload to Firebase Storage. params holds JSON with picup_id,
 * waypoint_index and contact_index; a uid of 0 lets the table assign one on insert.
 */
@Entity(tableName = "firebase_images")
class FirebaseImage {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name = "image", typeAffinity = ColumnInfo.BLOB)
    var image: ByteArray? = null

    @ColumnInfo(name = "storage_path")
    var storagePath: String? = null

    @ColumnInfo(name = "url_path")
    var urlPath: String? = null

    @ColumnInfo(name = "params")
    var params: String? = null

    @ColumnInfo(name = "fail_count")
    var failCount: Int = 0
}
