/*
 * Retrofit endpoints for coupons, where every path ends in an account type that defaults to the
 * lowercase BuildConfig.APP_TYPE when the caller omits it.
 */
package com.pk.shared.repository.testableRepositories

import com.google.gson.JsonElement
import com.pk.BuildConfig
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.models.PatchCouponRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface CouponsRepositoryHttpContract {

    /**
     * Both offerId and accountType fill path segments, and the PatchCouponRequest is sent as the
     * request body.
     */
    @PATCH("v2/kwikrewards/offers/{offerId}/{accountType}")
    fun setCoupon(@Path("offerId") offerId: String, @Body body: PatchCouponRequest, @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()): Call<JsonElement>

    /**
     * Returns the offers payload that CouponsRepositoryImpl.getApi requests.
     */
    @GET("v2/kwikrewards/coupons/{accountType}")
    fun coupons(@Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()): Call<OffersResponse>

}
