/*
 * Thin wrappers that read strings and read or write booleans by key in the app's default
 * SharedPreferences.
 */
package com.mirenix.driver.utils

import android.content.Context
import android.preference.PreferenceManager

object PreferenceUtils {

    const val USER_SIGNED_IN_ONCE = "USER_SIGNED_IN_ONCE"

    /**
     * A missing key reads as an empty string.
     */
    fun getString(key: String, context: Context): String
    {
        return PreferenceManager.getDefaultSharedPreferences(context)?.getString(key, "") ?: ""
    }

    fun setBoolean(key: String, b: Boolean, context: Context)
    {
        // apply() updates memory at once and writes to disk in the background, reporting no
        // failure.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, b).apply()
    }

    fun getBoolean(key: String, context: Context): Boolean
    {
        // Unset keys read as false.
        return PreferenceManager.getDefaultSharedPreferences(context)?.getBoolean(key, false) ?: false
    }
}
