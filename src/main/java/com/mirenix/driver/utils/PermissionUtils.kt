/*
 * Central constants for runtime permission requests: a request code per feature, the Android
 * permission each needs, and lookups for the rationale text to show. Callers pair a permission
 * with its code and can match the code when the result comes back.
 */
package com.mirenix.driver.utils

import android.Manifest
import android.content.Context
import com.mirenix.driver.R

object PermissionUtils {
    /**
     * Each request code is distinct, so a permission result can be traced to the feature that
     * asked.
     */
    const val PICTURE_PERMISSION_REQUEST = 431
    const val BARCODE_PERMISSION_REQUEST = 430
    const val READ_STORAGE_PERMISSION_REQUEST = 432
    const val LOCATION_PERMISSION_REQUEST = 433
    const val CALL_PERMISSION_REQUEST = 435

    /**
     * Barcode scanning and pictures both map to CAMERA, so granting one grants the other.
     */
    const val BARCODE_PERMISSION = Manifest.permission.CAMERA
    const val PICTURE_PERMISSION = Manifest.permission.CAMERA
    const val WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val READ_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
    const val CALL_PERMISSION = Manifest.permission.CALL_PHONE
    const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Each function only resolves a string resource against the given context.
     */
    fun picturePermissionRationalMessages(context: Context): String {
        return context.getString(R.string.picture_permission_message)
    }

    fun barcodePermissionRationalMessages(context: Context): String {
        return context.getString(R.string.barcode_permission_message)
    }

    fun storagePermissionRationalMessages(context: Context): String {
        return context.getString(R.string.storage_permission_message)
    }

    fun locationPermissionRationalMessages(context: Context): String {
        return context.getString(R.string.location_permission_message)
    }

    fun callPermissionRationalMessage(context: Context): String {
        return context.getString(R.string.call_permission_message)
    }
}
