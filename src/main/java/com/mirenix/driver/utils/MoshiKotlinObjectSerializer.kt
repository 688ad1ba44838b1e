/*
 * Serializes and deserializes values of one reflected type to and from JSON strings through Moshi,
 * with Kotlin reflection support. Both directions share one adapter, built on first use.
 */
package com.mirenix.driver.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.chthonic.stash.serializers.MoshiObjectSerializer
import java.io.IOException
import java.lang.reflect.Type

class MoshiKotlinObjectSerializer<T>(private val type: Type): MoshiObjectSerializer<T>(type) {
    /**
     * Reuse the object adapter instead of creating a new one on each request.
     */
    private var jsonAdapter: JsonAdapter<T>? = null

    @Synchronized
    internal fun getAdapter(): JsonAdapter<T> {
        if (jsonAdapter == null) {
            val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()

            jsonAdapter = moshi.adapter<T>(type)
        }

        return jsonAdapter!!
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun deserialize(serialized: String): T {
        // Any IOException from fromJson on malformed input reaches the caller.
        return getAdapter().fromJson(serialized) as T
    }

    override fun serialize(`val`: T): String {
        return getAdapter().toJson(`val`)
    }

}
