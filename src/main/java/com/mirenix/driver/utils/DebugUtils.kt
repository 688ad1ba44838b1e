package com.mirenix.driver.utils

import android.app.Application
import androidx.fragment.app.Fragment
import okhttp3.OkHttpClient

/**
 * Debug tooling hooks. This build ships no debug tools, so each hook leaves things as they are.
 */
object DebugUtils {
    fun dontInitSinceAnalysing(app: Application): Boolean = false

    fun install(app: Application) {
    }

    fun modifyHttpClient(builder: OkHttpClient.Builder) {
    }

    fun watchForLeaks(fragment: Fragment) {
    }
}
