package com.mirenix.driver.data.client

import android.content.res.Resources
import com.mirenix.driver.R
import com.mirenix.driver.utils.DebugUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class SignUpFirebaseRestClient(resources: Resources) {
    val key by lazy {
        resources.getString(R.string.firebase_api_key)
    }

    /**
     * One empty mutable map is shared by every caller of this instance, so entries put here stay
     * for later requests.
     */
    val headers by lazy {
        HashMap<String, String>()
    }

    private val httpService: OkHttpClient by lazy {
        val okHttpBuilder = OkHttpClient.Builder()
                .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

        DebugUtils.modifyHttpClient(okHttpBuilder)
        okHttpBuilder.build()
    }

    val restAdapter: Retrofit by lazy {
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        Retrofit.Builder()
                .baseUrl("https://www.googleapis.com/identitytoolkit/v3/relyingparty/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpService)
                .build()
    }
}
