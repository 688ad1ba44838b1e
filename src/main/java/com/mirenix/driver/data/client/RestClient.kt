package com.mirenix.driver.data.client

import android.content.res.Resources
import com.mirenix.driver.R
import com.mirenix.driver.utils.DebugUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RestClient(resources: Resources) {
    private val httpService: OkHttpClient by lazy {
        val okHttpBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

        // Receives the builder before build(), so any change it makes to it applies to the single
        // client shared by all requests.
        DebugUtils.modifyHttpClient(okHttpBuilder)
        okHttpBuilder.build()
    }

    val restAdapter: Retrofit by lazy {
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        Retrofit.Builder()
                .baseUrl(resources.getString(R.string.rest_base_url))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpService)
                .build()
    }

    fun headers(authToken: String?): HashMap<String, String> {
        // A new map is made on every call, so callers may add entries without affecting other
        // requests.
        val headers = HashMap<String, String>()
        headers["originated-from"] = "android_app"
        headers["Authorization"] = "Bearer $authToken"
        return headers
    }
}
