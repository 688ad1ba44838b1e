/*
 * Declares two GET endpoints that read data about a business by its identifier. They return RxJava
 * types, so each request runs only when it is subscribed to.
 */
package com.mirenix.driver.data.rest

import com.mirenix.driver.data.command.response.BrandingResponse
import com.mirenix.driver.data.model.BusinessDriversResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface EnterpriseApi {

    /**
     * The Single emits the parsed business details once, or fails with the HTTP or network error.
     */
    @GET("enterprise/{businessId}/business-details")
    fun getBusinessDrivers(@HeaderMap headers: HashMap<String, String>?, @Path("businessId") businessId: String): Single<BusinessDriversResponse>

    @GET("enterprise/{businessId}/get-branding")
    fun getBranding(@HeaderMap headerMap: Map<String, String>, @Path("businessId") businessId: String): Observable<BrandingResponse>
}
